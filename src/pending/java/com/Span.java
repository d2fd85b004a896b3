/*
 * An immutable pair of int start and end positions, exposed through Bounds.
 */
package com;

public final class Span implements Bounds {
    public final int start;
    public final int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
