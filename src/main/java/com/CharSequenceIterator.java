package com;

import java.text.CharacterIterator;

import org.jetbrains.annotations.NotNull;

public final class CharSequenceIterator implements CharacterIterator {
    public int index;
    public final int endIndex;
    @NotNull
    public final CharSequence text;

    public final char first() {
        this.index = 0;
        return this.current();
    }

    @Override
    public final char setIndex(int n) {
        // endIndex itself is accepted, which leaves the iterator past the end so current returns
        // DONE.
        if (n > this.endIndex || n < this.getBeginIndex()) {
            throw new IllegalArgumentException("invalid position");
        }
        this.index = n;
        return this.current();
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final char last() {
        int n = this.endIndex;
        // On an empty range the index stays at 0 and DONE is returned; otherwise the index moves
        // to the last char.
        if (n == this.getBeginIndex()) {
            this.index = n;
            return '\uffff';
        }
        this.index = n - 1;
        return this.text.charAt(this.index);
    }

    @NotNull
    public final Object clone() {
        try {
            // CharacterIterator extends Cloneable, so Object.clone makes a field-by-field copy
            // that shares the same text.
            Object t = super.clone();
            return t;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new InternalError();
        }
    }

    public final char current() {
        int n = this.index;
        if (n == this.endIndex) {
            return '\uffff';
        }
        return this.text.charAt(n);
    }

    public final int getBeginIndex() {
        return 0;
    }

    public final int getIndex() {
        return this.index;
    }

    public final char next() {
        ++this.index;
        int n = this.index;
        int n2 = this.endIndex;
        if (n < n2) {
            return this.text.charAt(n);
        }
        // Moving past the end clamps index to endIndex, so repeated next calls keep returning DONE
        // and the index never grows beyond it.
        this.index = n2;
        return '\uffff';
    }

    public final char previous() {
        int n = this.index;
        // At the beginning the index does not move, unlike next, which always advances before it
        // checks.
        if (n <= this.getBeginIndex()) {
            return '\uffff';
        }
        this.index = n - 1;
        return this.text.charAt(this.index);
    }

    public CharSequenceIterator(@NotNull CharSequence charSequence, int n) {
        this.text = charSequence;
        this.endIndex = n;
        this.index = this.getBeginIndex();
    }
}
