/*
 * Holder whose hash depends only on separator, tag and name; items and weight play no part in it.
 */
package com;

import java.util.ArrayList;

public final class HashKey {
    public final double weight;
    public final String name;
    public final ArrayList items;
    public final String tag;
    public final char separator;

    public HashKey(ArrayList items, char separator, double weight, String name, String tag) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }

    public static int computeHash(char separator, String tag, String name) {
        // HashCombiner2 combines the tag with separator*31 and 31, then the name's hash is added,
        // so a null name throws NullPointerException.
        return HashCombiner2.combine(tag, separator * 31, 31) + name.hashCode();
    }

    @Override
    public final int hashCode() {
        return computeHash(this.separator, this.tag, this.name);
    }
}
