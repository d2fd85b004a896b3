/*
 * Shared one-argument function that takes Android Resources and returns a boxed Boolean telling
 * whether the configuration reports night mode.
 */
package com;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class DarkModeCheck extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final DarkModeCheck INSTANCE = new DarkModeCheck(1);

   public DarkModeCheck(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object resources) {
      // Masking with 48 keeps only the two night-mode bits of uiMode, and only the value 32 counts
      // as true.
      return (((Resources) resources).getConfiguration().uiMode & 48) == 32;
   }
}
