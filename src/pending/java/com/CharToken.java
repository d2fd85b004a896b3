/*
 * Token built from one char, which goes unchanged to the Token constructor.
 */
package com;

public final class CharToken extends Token {
    public CharToken(char c) {
        super(c);
    }
}
