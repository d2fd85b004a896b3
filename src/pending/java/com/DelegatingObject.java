/*
 * An abstract base whose toString prints the delegate through ObjectFormatter; it casts this to
 * DelegateProvider, so a subclass that is not one throws ClassCastException.
 */
package com;

public abstract class DelegatingObject<T extends DelegatingObject<T>> extends SelfTyped<T> {
    @Override
    public final String toString() {
        ObjectFormatter.Builder builder = ObjectFormatter.newHelper(this);
        builder.add(((DelegateProvider) this).delegate, "delegate");
        return builder.toString();
    }
}
