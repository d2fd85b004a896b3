/*
 * Packs seven zero-argument actions into one class, chosen by kind. The receiver's type depends on
 * the kind and is cast on each call, so a mismatched pair throws ClassCastException. Kinds 0, 2, 3
 * and 4 send a fixed event to the receiver and return Unit. Kinds 1 and 5 build a message string,
 * and any other kind creates an injected-dependency holder.
 */
package com;

import com.dorledor.accountSettings.leverage.ChangeLeverageCallbackAdapter;
import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {
   public final int kind;
   public final Object receiver;

   public SwitchableAction(int kind, Object receiver) {
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0:
         ((ChangeLeverageCallbackAdapter)this.receiver).onValue(LeverageEvent.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         // The receiver's string form follows the prefix, for example parseMapException:X.
         return "parseMapException:" + (SerializableBase)this.receiver;
      case 2:
         ((Function1Consumer)this.receiver).accept(ConsumerEvent.INSTANCE);
         return Unit.INSTANCE;
      case 3:
         ((ScreenEventSink)this.receiver).dispatch(ScreenEvent.INSTANCE);
         return Unit.INSTANCE;
      case 4:
         ((AlertCallbackAdapter)this.receiver).accept(AlertsEvent.Action.INSTANCE);
         return Unit.INSTANCE;
      case 5:
         StringBuilder sb = new StringBuilder();
         sb.append("Instruments were not loaded within ");
         sb.append(60000);
         sb.append(" seconds. Statuses:\n");
         // The current value of the receiver's statuses is appended after the fixed text.
         sb.append(((ProcessingAccountsRepository)this.receiver).statuses.value);
         return sb.toString();
      default:
         DependencyScope $this$viewModel = (DependencyScope)this.receiver;
         // Resolves the dependency from the receiver scope by its Kotlin class and wraps it with
         // the default holder config.
         return new InjectedDependency.Holder($this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InjectedDependency.class)), HolderConfig.DEFAULT);
      }
   }
}
