/*
 * A no-argument function whose behavior is chosen by the kind code given at construction, with
 * target cast to whatever type that branch expects. Kind 0, kind 4 and any value not listed each
 * send a fixed event to an observer-like target and return Unit. Kind 1 builds a log text from a
 * push token, kind 2 reads a spring config value, and kind 3 returns the child serializers of a
 * generated descriptor.
 */
package com;

import com.dorledor.feature.priceAlerts.createAlert.ObserverFunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker3 implements Function0 {
   public final int kind;
   public final Object target;

   public ActionInvoker3(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            ((ObserverFunctionAdapter) this.target).accept(CreateAlertEvent.INSTANCE);
            return Unit.INSTANCE;
         }
         case 1: {
            String token = (String) this.target;
            return MiscUtils.concat("New push token: ", token);
         }
         case 2: {
            SpringConfig config = (SpringConfig) this.target;
            return config.getValue();
         }
         case 3: {
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = (PluginGeneratedSerialDescriptor) this.target;
            GeneratedSerializer generatedSerializer = pluginSerialDescriptor.b_4;
            KSerializer[] serializers;
            if (generatedSerializer != null) {
               serializers = generatedSerializer.childSerializers();
               if (serializers != null) {
                  return serializers;
               }
            }

            // Used both when the descriptor has no generated serializer and when that serializer
            // reports null children, so this branch never returns null.
            serializers = ComposeHelpers.EMPTY_SERIALIZER_ARRAY;
            return serializers;
         }
         case 4: {
            ((com.dorledor.auth.registration.FunctionObserver) this.target).accept(RegistrationEvent.INSTANCE);
            return Unit.INSTANCE;
         }
         default: {
            ((com.dorledor.funds.transactionDetails.Function1Adapter) this.target).accept(TransactionDetailsEvent.INSTANCE);
            return Unit.INSTANCE;
         }
      }
   }
}
