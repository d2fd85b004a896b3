/*
 * Function0 that runs one of several unrelated actions. The constructor's kind chooses the action
 * that invoke runs, and payload is cast to the type that action needs. Most branches deliver an
 * event or call a method and return Unit. Kind 1 returns the payload itself, and kind 4 returns a
 * computed Float.
 */
package com;

import com.dorledor.feature.aiAnalytics.chartAnalysis.ObserverFunctionAdapter;
import com.dorledor.password.main.FunctionCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher2 implements Function0 {
  public final int kind;
  
  public final Object payload;
  
  public ActionDispatcher2(int paramInt, Object paramObject) {
    this.kind = paramInt;
    this.payload = paramObject;
  }
  
  @Override
  public final Object invoke() {
    // A kind outside 0 to 6 falls to the default branch, which treats payload as a
    // FunctionCallback; a payload of the wrong type throws ClassCastException.
    switch (this.kind) {
      default:
        ((FunctionCallback)this.payload).accept(new ToggleEvent(true));
        return Unit.INSTANCE;
      case 6:
        ((PendingOrderDestinationKt.Function1Consumer)this.payload).accept(DismissEvent.INSTANCE);
        return Unit.INSTANCE;
      case 5:
        ((FunctionCallbackAdapter)this.payload).accept(NoOpCollector2.INSTANCE);
        return Unit.INSTANCE;
      case 4: {
        // Maps ticks to a fraction. For example, 70 ticks give 30/60 = 0.5, and 100 or more give
        // 1.0; only the upper end is clamped.
        long ticks = ((FundsSheetState)this.payload).ticks - 40L;
        return Float.valueOf((ticks > 60L ? 60L : ticks) / 60.0F);
      }
      case 3:
        ((ScreenViewModel)this.payload).actions.send(CloseAction.INSTANCE);
        return Unit.INSTANCE;
      case 2:
        TextFieldState.refresh((TextFieldState)this.payload);
        return Unit.INSTANCE;
      case 1:
        return (DateBound)this.payload;
      // Kind 0 leaves the switch and runs the shared call after it.
      case 0:
        break;
    } 
    ((ObserverFunctionAdapter)this.payload).onChanged(PassthroughRule.instance);
    return Unit.INSTANCE;
  }
}
