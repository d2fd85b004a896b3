/*
 * When invoked, sends one of two fixed events to an event handler. Kind 0 sends the no-op factory
 * instance, and any other kind sends the default provider instance.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionRunner implements Function0 {
   public final int kind;
   public final EventHandler2 handler;

   public DualActionRunner(EventHandler2 handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      EventHandler2 eventHandler;
      switch (this.kind) {
      case 0:
         eventHandler = this.handler;
         eventHandler.handle(NoOpFactory.INSTANCE);
         return Unit.INSTANCE;
      default:
         eventHandler = this.handler;
         eventHandler.handle(DefaultProvider.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
