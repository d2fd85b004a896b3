/*
 * Exposes a BufferedReader as a lazy Kotlin sequence of its lines, reading a line only when
 * hasNext or next asks for one. Each iterator call makes a new iterator over the same reader, so
 * iterators share the read position: lines taken by one iterator are gone for the others. The
 * reader is not closed here.
 */
package com;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class LineSequence implements Sequence<String> {
    @NotNull
    public final BufferedReader reader;

    public LineSequence(@NotNull BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    @NotNull
    public final Iterator<String> iterator() {
        // nextValue holds a line that was read ahead but not yet returned. done records end of
        // input, so readLine is not called again after it returned null.
        final class LineIterator implements Iterator<String>, ReadOnlyIteratorMarker {
            public String nextValue;
            public boolean done;

            @Override
            public final boolean hasNext() {
                try {
                    // Repeated hasNext calls read at most one line, because a cached value is kept
                    // until next takes it.
                    if (this.nextValue == null && !this.done) {
                        String readLine = LineSequence.this.reader.readLine();
                        this.nextValue = readLine;
                        if (readLine == null) {
                            this.done = true;
                        }
                    }
                    return this.nextValue != null;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final String next() {
                if (hasNext()) {
                    String str = this.nextValue;
                    // Clearing the cache lets the following hasNext read the next line.
                    this.nextValue = null;
                    return str;
                }
                // Once the reader is exhausted, next throws NoSuchElementException.
                throw new NoSuchElementException();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            // Rethrows the reader's checked exceptions unchanged.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return new LineIterator();
    }
}
