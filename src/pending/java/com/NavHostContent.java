/*
 * Composes a nav host's destination by passing the captured content lambda to the host's Content
 * composable.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavHostContent extends ArityFunction implements Function2 {
   public final NavHostState<?, ?> state;
   public final ComposableLambda content;
   public final int changed;

   public NavHostContent(NavHostState $state, ComposableLambda $content, int $$changed) {
      super(2);
      this.state = $state;
      this.content = $content;
      this.changed = $$changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      androidx.compose.runtime.a $composer = (androidx.compose.runtime.a)var1;
      // Masking with 11 keeps bits 0, 1 and 3. A value of 2 means unchanged and not forced, so the
      // call is skipped when the composer allows it.
      if ((((Number)var2).intValue() & 11) == 2 && $composer.j()) {
         $composer.E();
      } else {
         DestinationHost<?> host = this.state.host;
         // Shifting the captured flags right by 3 and masking with 14 keeps the bits passed on for
         // the content lambda.
         host.Content(this.content, $composer, this.changed >> 3 & 14);
      }

      return Unit.INSTANCE;
   }
}
