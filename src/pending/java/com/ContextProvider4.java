/*
 * Creates a new AppContextHolder for each get call, wrapping the Context taken from the
 * ContextSource's instance field.
 */
package com;

import android.content.Context;

public final class ContextProvider4 implements Provider2 {
    public final ContextSource contextHolder;

    public ContextProvider4(ContextSource contextSource) {
        this.contextHolder = contextSource;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextHolder.instance;
        return new AppContextHolder(context);
    }
}
