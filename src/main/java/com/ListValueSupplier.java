/*
 * Supplies a value from a list when invoked: mode 0 returns element 2, which must be an Integer in
 * a list of at least three items, and any other mode returns the list's size.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListValueSupplier implements Function0 {
    public final int mode;
    public final List items;

    public ListValueSupplier(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) this.items.get(2);
                num.intValue();
                return num;
            default:
                return this.items.size();
        }
    }
}
