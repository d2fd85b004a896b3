/*
 * Abstract base over ForwardingBase.Callback that adds no members.
 */
package com;

public abstract class BaseViewHolderCallback extends ForwardingBase.Callback {
}
