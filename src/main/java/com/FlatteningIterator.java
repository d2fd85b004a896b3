/*
 * Iterates the elements of a series of inner iterators, taken from an outer iterator of iterators,
 * as one flat sequence. hasNext skips exhausted inner iterators and falls back to a stack of saved
 * outer iterators when the live outer one runs dry. Nested FlatteningIterator inputs are merged
 * into this one's state rather than wrapped, so depth does not grow per level. next and remove
 * share lastReturned, so a removal reaches the iterator that produced the last element.
 */
package com;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator<T> implements Iterator<T> {
    public Iterator<? extends T> lastReturned;
    public Iterator<? extends T> current;
    public Iterator<? extends Iterator<? extends T>> outerIterators;
    public ArrayDeque pendingStack;

    @Override
    public final boolean hasNext() {
        while (true) {
            Iterator<? extends T> it = this.current;
            // Throws NullPointerException when current is null, so current must be set before the
            // first call.
            it.getClass();
            if (it.hasNext()) {
                return true;
            }
            Iterator<? extends Iterator<? extends T>> nextOuter;
            while (true) {
                Iterator<? extends Iterator<? extends T>> it2 = this.outerIterators;
                if (it2 != null && it2.hasNext()) {
                    nextOuter = this.outerIterators;
                    break;
                }
                ArrayDeque arrayDeque = this.pendingStack;
                // Both the live outer iterator and the saved stack are spent, so iteration is over
                // and outerIterators becomes null.
                if (arrayDeque == null || arrayDeque.isEmpty()) {
                    nextOuter = null;
                    break;
                }
                // The stack front holds the most recently saved outer iterator, which resumes
                // before older ones.
                this.outerIterators = (Iterator) this.pendingStack.removeFirst();
            }
            this.outerIterators = nextOuter;
            if (nextOuter == null) {
                return false;
            }
            Iterator<? extends T> it4 = (Iterator) nextOuter.next();
            this.current = it4;
            // Unwrap nested instances onto this one's stack instead of delegating to them.
            if (it4 instanceof FlatteningIterator) {
                FlatteningIterator flatteningIterator = (FlatteningIterator) it4;
                this.current = flatteningIterator.current;
                if (this.pendingStack == null) {
                    this.pendingStack = new ArrayDeque();
                }
                // Our own outer iterator is saved so it resumes once the nested instance's sources
                // run out.
                this.pendingStack.addFirst(this.outerIterators);
                if (flatteningIterator.pendingStack != null) {
                    // Draining from the back and pushing to the front keeps the nested order ahead
                    // of ours: a nested stack [a, b] over our stack [o] becomes [a, b, o].
                    while (!flatteningIterator.pendingStack.isEmpty()) {
                        this.pendingStack.addFirst((Iterator) flatteningIterator.pendingStack.removeLast());
                    }
                }
                this.outerIterators = flatteningIterator.outerIterators;
            }
        }
    }

    @Override
    public final T next() {
        // hasNext also positions current on an iterator that has an element, so it must run before
        // reading current.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Iterator<? extends T> it = this.current;
        // Remembered so that remove reaches the inner iterator that produced this element.
        this.lastReturned = it;
        return it.next();
    }

    @Override
    public final void remove() {
        Iterator<? extends T> it = this.lastReturned;
        if (it == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        it.remove();
        // Cleared so that a second remove without an intervening next throws.
        this.lastReturned = null;
    }

    public FlatteningIterator() {
        throw null;
    }

    public FlatteningIterator(int i) {
    }
}
