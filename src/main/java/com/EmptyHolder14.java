/*
 * Final class with no members; it holds no state and has no behavior.
 */
package com;

public final class EmptyHolder14 {
}
