/*
 * Declares a Callback implementation that adds no members of its own.
 */
package com;

public final class EmptyCallback implements Callback {
}
