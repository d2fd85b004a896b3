/*
 * Iterates a GeneratorSequence on demand. The first value comes from the sequence's initial
 * function and each later one from applying next to the previous value, and the iteration stops at
 * the first null. hasNext and next compute only when a value is missing, so no value is produced
 * early. remove is unsupported.
 */
package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public final class GeneratorIterator implements Iterator, ViewGroupIteratorMarker {
    public Object nextValue;
    public final GeneratorSequence sequence;
    // -2: nothing computed yet, -1: value consumed, 0: sequence ended, 1: value ready
    public int state;

    public GeneratorIterator(GeneratorSequence sequence) {
        this.sequence = sequence;
        this.state = -2;
    }

    public final void computeNext() {
        Object value;
        int currentState = this.state;
        GeneratorSequence sequence = this.sequence;
        // Only the first computation calls initial. With initial 1 and next x + 1 the values are
        // 1, 2, 3, and they end when next returns null.
        if (currentState == -2) {
            value = sequence.initial.invoke();
        } else {
            value = ((Function1) sequence.next).invoke(this.nextValue);
        }
        this.nextValue = value;
        this.state = value == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        // Once state is 0 no more computing happens, so hasNext stays false.
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object value = this.nextValue;
        // Marking the value consumed makes the next hasNext or next call derive its successor from
        // it.
        this.state = -1;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
