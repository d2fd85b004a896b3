/*
 * Deferred action whose invoke branches on kind. Kinds 0 to 2 wrap second in an event and pass it
 * to the handler held in first. Any other kind builds a text description of a tracking call from a
 * map and a name. The stored objects must match the kind, or the casts throw ClassCastException.
 */
package com;

import com.dorledor.feature.priceAlerts.createAlert.ObserverFunctionAdapter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredSend implements Function0{
   public final Object first;
   public final Object second;
   public final int kind;

   public DeferredSend(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes kind to 3 and stores the map in first and the name in second, the layout the default
    * branch expects.
    */
   public DeferredSend(String eventName, Map parameters) {
      kind = 3;
      first = parameters;
      second = eventName;
   }

   @Override
   public final Object invoke() {
      switch(kind) {
         case 0 -> {
            var user = (ActionHandler)this.first;
            var text = (String)this.second;
            user.handle(new StringKey2(text));
            return Unit.INSTANCE;
         }
         case 1 -> {
            var options = (ObserverFunctionAdapter)this.first;
            var time = (AlertData) this.second;
            options.accept(new SetDurationAction(time.value));
            return Unit.INSTANCE;
         }
         case 2 -> {
            var times = (EventHandler2)this.first;
            var time = (FundsUiState.Details) this.second;
            times.handle(new TimestampEvent(time.value));
            return Unit.INSTANCE;
         }
         default -> {
            var params = (Map) this.first;
            var name = (String) this.second;
            // For example, the name "open" with params {a=1} yields "trackEvent(name: open,
            // params: {a=1})".
            return "trackEvent(name: " + name + ", params: " + params + ")";
         }
      }
   }
}
