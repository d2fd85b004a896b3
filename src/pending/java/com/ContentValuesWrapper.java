/*
 * A ValuesBase subclass built with a null argument. Its static initializer creates a ContentValues
 * instance. equals returns true for the same object and false for any object that is not a
 * ContentValuesWrapper.
 */
package com;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public final class ContentValuesWrapper extends ValuesBase {
    static {
        new ContentValues();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContentValuesWrapper) {
            throw null;
        }
        return false;
    }

    protected ContentValuesWrapper() {
        super(null);
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    @NonNull
    public final String toString() {
        throw null;
    }
}
