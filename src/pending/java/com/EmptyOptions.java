/*
 * An options value with no fields of its own, so any two instances are equal and every instance
 * has the same hash.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class EmptyOptions implements ClientApi.Options {

    @NonNull
    public static final EmptyOptions DEFAULT = new EmptyOptions(0);

    public EmptyOptions() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyOptions)) {
            return false;
        }
        ((EmptyOptions) obj).getClass();
        // All five comparisons are between null and null, so any two EmptyOptions instances
        // compare equal.
        return FieldComparator.equal(null, null) && FieldComparator.equal(null, null) && FieldComparator.equal(null, null) && FieldComparator.equal(null, null) && FieldComparator.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The nine slots hold fixed false and null values, so hashCode is the same constant for
        // every instance, which keeps it consistent with equals.
        Object[] objArr = new Object[9];
        Boolean valueOf = Boolean.FALSE;
        objArr[0] = valueOf;
        objArr[1] = valueOf;
        objArr[2] = null;
        objArr[3] = valueOf;
        objArr[4] = valueOf;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }

    public EmptyOptions(int i) {
    }
}
