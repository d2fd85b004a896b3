/*
 * Flag value that turns its raw input into a Boolean. Boolean inputs pass through unchanged, and
 * strings are checked against the true and false patterns. Any other input is logged under
 * PhenotypeFlag with the flag name and returns null.
 */
package com;

import android.util.Log;

public final class BooleanFlag3 extends FlagValue2 {
    public BooleanFlag3(FlagSource definition, String set, Object defaultValue) {
        super(definition, set, defaultValue);
    }

    @Override
    public final Object parse(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String s = (String) value;
            if (FlagPatterns.TRUE_PATTERN.matcher(s).matches()) {
                return Boolean.TRUE;
            }
            if (FlagPatterns.FALSE_PATTERN.matcher(s).matches()) {
                return Boolean.FALSE;
            }
        }
        // A string that matches neither pattern also ends up here; a null value throws
        // NullPointerException here.
        String obj = value.toString();
        String s2 = this.set;
        Log.e("PhenotypeFlag", "Invalid boolean value for " + s2 + ": " + obj);
        return null;
    }
}
