/*
 * Walks the bytes of a ByteString from index 0 upward, returning each as a boxed Byte. The size is
 * read once at construction.
 */
package com;

import androidx.datastore.preferences.protobuf.ByteString;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public final ByteString source;
    public int position;
    public final int size;

    public IndexedIterator(ByteString byteString) {
        this.source = byteString;
        this.position = 0;
        this.size = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        int i = this.position;
        // Calling next past the end throws, as the Iterator contract requires.
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }

    @Override
    public final void remove() {
        // Removal is unsupported because the iterator only reads.
        throw new UnsupportedOperationException();
    }
}
