/*
 * Abstract class whose subclasses supply an Android Context and a ContextConfig.
 */
package com;

import android.content.Context;

public abstract class ContextProvider2 {
    public abstract Context getContext();


    public abstract ContextConfig getConfig();
}
