/*
 * Abstract type that adds nothing to ResultStub; subclasses supply all behavior.
 */
package com;

public abstract class BaseSavedState extends ResultStub
{
}
