/*
 * Writes every element of an array to a request target through one element writer, in index order.
 * This works for arrays with primitive or object components.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Array;

public final class ArrayTypeAdapter extends ValueWriter<Object> {
    public final ValueWriter elementAdapter;

    public ArrayTypeAdapter(ValueWriter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void write(RequestTarget target, Object values) throws IOException {
        // A null array writes nothing instead of failing.
        if (values == null) {
            return;
        }
        // Reflection reads primitive arrays such as int[] as well; a non-array argument throws
        // IllegalArgumentException.
        int length = Array.getLength(values);
        for (int i = 0; i < length; i++) {
            elementAdapter.write(target, Array.get(values, i));
        }
    }
}
