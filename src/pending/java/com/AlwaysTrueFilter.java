/*
 * Supplies a shared one-argument function that casts its input to a filter item and always returns
 * true, so it accepts every item it is given.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class AlwaysTrueFilter extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter(1);

   @Override
   public final Object invoke(Object var1) {
      FilterItem it = (FilterItem)var1;
      return Boolean.TRUE;
   }

   public AlwaysTrueFilter(int arity) {
      super(arity);
   }
}
