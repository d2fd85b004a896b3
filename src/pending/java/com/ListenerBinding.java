/*
 * Binding that pairs a ListenerRef with a CallbackRef, both fixed at construction, and adds no
 * behavior.
 */
package com;

public final class ListenerBinding implements BindingSet.Binding {
    public final ListenerRef listener;
    public final CallbackRef callback;

    public ListenerBinding(ListenerRef listener, CallbackRef callback) {
        this.listener = listener;
        this.callback = callback;
    }
}
