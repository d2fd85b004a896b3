package com;

import java.io.IOException;

/**
 * Adapts a TokenReader to ValueParser.Reader; each read pulls one number from the reader's
 * delegate.
 */
public final class NumberReader implements ValueParser.Reader {
    public final ValueParser parent;
    public final TokenReader reader;

    public NumberReader(ValueParser parser, TokenReader tokenReader) {
        this.parent = parser;
        this.reader = tokenReader;
    }

    // Reads the next number as an int, falling back to double and then long.
    @Override
    public final Object read() throws IOException {
        TokenReader tokenReader = this.reader;
        Object current = tokenReader;
        try {
            // A failed nextInt falls back to nextDouble, and only if that also fails is nextLong
            // tried. An exception from nextLong propagates. Because double comes before long, a
            // number too large for int comes back as a Double whenever nextDouble accepts it.
            return tokenReader.delegate.nextInt();
        } catch (Exception e) {
            try {
                current = tokenReader.delegate.nextDouble();
            } catch (Exception e2) {
                current = tokenReader.delegate.nextLong();
            }
            return current;
        }
    }
}
