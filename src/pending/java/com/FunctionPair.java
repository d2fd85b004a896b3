/*
 * Mapper built from two lambdas: map forwards to mapFn, and apply forwards the ListScope and input
 * to applyFn.
 */
package com;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionPair implements Mapper<Object, Object> {

   public final Function2<ListScope, Object, Object> applyFn;

   public final Function1<Object, Object> mapFn;

   public FunctionPair(Function2<? super ListScope, Object, ? extends Object> applyFn, Function1<Object, Object> mapFn) {
      // Unchecked cast that narrows the wildcard type so invoke can be called with a ListScope.
      this.applyFn = (Function2<ListScope, Object, Object>)applyFn;
      this.mapFn = mapFn;
   }

   @Override
   public final Object map(Object obj) {
      return this.mapFn.invoke(obj);
   }

   @Override
   public final Object apply(ListScope context, Object input) {
      return this.applyFn.invoke(context, input);
   }
}
