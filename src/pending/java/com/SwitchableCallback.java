/*
 * Packs four one-argument callbacks into one class, chosen by kind, with the receiver cast to the
 * type each kind needs. Kind 0 wraps a URL in an event for a handler, and kind 2 wraps text in an
 * event for a function. The default kind runs an action with code 6 and ignores the trigger event.
 */
package com;

import android.hardware.TriggerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchableCallback implements Function1 {
   public final int kind;
   public final Object receiver;

   public SwitchableCallback(int kind, Object receiver) {
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object var1) {
      switch (this.kind) {
      case 0:
         EventHandler2 eventHandler = (EventHandler2)this.receiver;
         String url = (String)var1;
         eventHandler.handle(new UrlEvent(url));
         return Unit.INSTANCE;
      case 1:
         RecomposePredicate predicate = (RecomposePredicate)this.receiver;
         // Kind 1 returns the predicate's answer for the argument, or true when no predicate was
         // supplied.
         return predicate != null ? predicate.test(var1) : true;
      case 2:
         Function1 onText = (Function1)this.receiver;
         String text = (String)var1;
         onText.invoke(new TextEvent(text));
         return Unit.INSTANCE;
      default:
         ActionRunner runner = (ActionRunner)this.receiver;
         TriggerEvent it = (TriggerEvent)var1;
         runner.run(6);
         return Unit.INSTANCE;
      }
   }
}
