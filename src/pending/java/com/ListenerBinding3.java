/*
 * Stores a result callback, then registers a BindingListener wrapping this binding on the source.
 */
package com;

public final class ListenerBinding3 {

    public final ResultCallback callback;

    public ListenerBinding3(ListenerSource source, final ResultCallback callback) {

        this.callback = callback;
        source.addListener(new BindingListener(this));
    }

}
