/*
 * Holds one WrappedItem in a final field.
 */
package com;

public final class ValueHolder5 {
    public final WrappedItem wrapped;

    public ValueHolder5(WrappedItem wrappedItem) {
        this.wrapped = wrappedItem;
    }
}
