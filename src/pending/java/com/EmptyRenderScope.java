/*
 * A RenderScope subclass that adds no state or behaviour of its own.
 */
package com;

public final class EmptyRenderScope extends RenderScope {
}
