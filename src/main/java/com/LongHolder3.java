/*
 * Mutable holder for one long, read and written through its public field.
 */
package com;

public final class LongHolder3 {
    public long value;
}
