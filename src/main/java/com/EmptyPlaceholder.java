/*
 * An empty final class that carries no state and no behaviour.
 */
package com;

public final class EmptyPlaceholder {
}
