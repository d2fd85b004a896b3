package com;

/** String builders started from parts (the account helpers' login links). */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding [a], [b] and [c] in that order. */
    public static StringBuilder of(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
