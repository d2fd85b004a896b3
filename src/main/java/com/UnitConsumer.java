/*
 * Shared one-argument function that casts its argument to HttpResponse, otherwise ignores it, and
 * returns Unit on every call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitConsumer extends kotlin.jvm.internal.Lambda implements Function1 {

      public static final UnitConsumer INSTANCE = new UnitConsumer(1);

      public UnitConsumer(int arity) {
         super(arity);
      }

      @Override
      public final Object invoke(Object response) {
         // The cast still runs, so a non-HttpResponse argument throws ClassCastException.
         HttpResponse httpResponse = (HttpResponse) response;
         return Unit.INSTANCE;
      }
   }
