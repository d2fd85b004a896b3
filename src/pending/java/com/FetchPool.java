/*
 * Each pool instance owns its own ByteSegment cache, created at construction.
 */
package com;

public final class FetchPool {

    public final ByteSegment cache = new ByteSegment(10);
}
