/*
 * Holds a flat array of alternating keys and values, copied from a builder's list, and prints it
 * as one "key: value" line per pair.
 */
package com;

import java.util.ArrayList;

public final class KeyValueDump {
    // Alternating names and values
    public final String[] entries;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String[] strArr = this.entries;
        // Integer division pairs the entries and drops an odd trailing key, so {"a", "1", "b"}
        // prints only "a: 1" and a newline.
        int length = strArr.length / 2;
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            String str = null;
            sb.append(((i2 < 0 || i2 >= strArr.length) ? null : strArr[i2]) + ": ");
            int i3 = i2 + 1;
            if (i3 >= 0 && i3 < strArr.length) {
                str = strArr[i3];
            }
            sb.append(str + "\n");
        }
        return sb.toString();
    }

    public static final class Builder {
        public final ArrayList<String> items = new ArrayList<>(20);
    }

    public KeyValueDump(Builder builder) {
        ArrayList<String> arrayList = builder.items;
        this.entries = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }
}
