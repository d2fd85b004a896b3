/*
 * Kotlin one-argument function that, when invoked with a List, inserts the captured elements at
 * the captured index through List.addAll and returns its boxed boolean result.
 */
package com;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AddAllFunction implements Function1 {
     public final int index;
     public final Collection elements;

     public AddAllFunction(int index, Collection elements) {
       this.index = index;
       this.elements = elements;
   }

    @Override
    public final Object invoke(Object obj) {
      Collection elements = this.elements;
      return ((List) obj).addAll(index, elements);
   }
}
