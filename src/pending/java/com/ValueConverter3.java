/*
 * Answers every NavigationInput command with a FlowEmission over the navigator's stateFlow.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ValueConverter3 extends AbstractFlowUseCase<NavigationInput, Object, NavigationError> {
   @NotNull
   public final Navigator owner;

   public ValueConverter3(@NotNull Navigator owner) {
      super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigationInput.class), false);
      this.owner = owner;
   }

   @Override
   public final Object handleCommand2(Continuation continuation, Object input) {
      // Ignores both input and continuation, and builds a new emission on each call.
      return new FlowEmission(this.owner.stateFlow, 1);
   }
}
