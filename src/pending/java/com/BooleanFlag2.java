/*
 * Converts a raw string flag value to a Boolean. It matches the value against the true and false
 * patterns and returns null for anything else.
 */
package com;

import android.util.Log;

public final class BooleanFlag2 extends FlagBase {
    @Override
    public final Object convert(Object obj) {
        // The value is cast to CharSequence, so input that is not text throws ClassCastException.
        if (PhenotypeRegex.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.TRUE;
        }
        if (PhenotypeRegex.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.FALSE;
        }
        // The log names the flag and the bad value; the null return lets the caller tell a failed
        // conversion from false.
        Log.e("PhenotypeFlag", StringBuilderUtils.startWith("Invalid boolean value for ", this.flagName, ": ").append((String) obj).toString());
        return null;
    }

    public BooleanFlag2(FlagFactory flagFactory, String str, Object obj) {
        super(flagFactory, str, obj);
    }
}
