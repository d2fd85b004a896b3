/*
 * Holds one static, mutable EmojiProvider reference, which is null until assigned.
 */
package com;

public final class EmojiHolder {
    public static EmojiProvider instance;
}
