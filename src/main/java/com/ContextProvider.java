/*
 * Abstract source of an Android Context and a ValueSupplier strategy, both supplied by subclasses.
 */
package com;

import android.content.Context;

public abstract class ContextProvider {

   public abstract Context getContext();

   public abstract ValueSupplier getStrategy();
}
