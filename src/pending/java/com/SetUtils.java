/*
 * Static access to the int-array sets provided by AlertStrings.
 */
package com;

import androidx.annotation.NonNull;

import java.util.Set;

public final class SetUtils {
    @NonNull
    public static Set<int[]> getIntArraySets() {
        return AlertStrings.intArraySets();
    }
}
