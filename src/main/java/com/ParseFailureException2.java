/*
 * A final ParseException subtype that passes its message and error offset straight to the parent.
 */
package com;

import java.text.ParseException;

public final class ParseFailureException2 extends ParseException {
    public ParseFailureException2(String str, int i) {
        super(str, i);
    }
}
