/*
 * Zero-argument lambda that, on each invoke, passes UsabillaComponent.class to b on the held
 * internal instance's a_4 field and returns that call's result.
 */
package com;

import com.usabilla.sdk.ubform.UsabillaInternal;

import kotlin.jvm.functions.Function0;

public final class ServiceLookup extends kotlin.jvm.internal.Lambda implements Function0 {
   public final UsabillaInternal internal;

   public ServiceLookup(UsabillaInternal internal) {
      super(0);
      this.internal = internal;
   }

   @Override
   public final Object invoke() {
      return this.internal.a_4.b(UsabillaComponent.class);
   }
}
