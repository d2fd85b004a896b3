/*
 * A one-argument callback whose behaviour is picked by kind at construction, with the three
 * untyped fields cast to kind-specific types inside invoke. Kind 0 records an onboarding
 * continue-button analytics event and then clears a visibility flag. Any other kind stores a
 * pending callback on a dialog state and sets that state's visible and expanded flags to true.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback4 implements Function1 {
   /**
    * Selects the branch in invoke: 0 takes the onboarding path and any other value takes the
    * dialog path.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public ActionCallback4(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0:
            {
               MutableValue visible = (MutableValue) this.first;
               OnboardingFlow flow = (OnboardingFlow) this.second;
               WizardStep step = (WizardStep) this.third;
               Boolean closed = (Boolean) o;
               // A null argument skips the analytics event, but the flag below is still cleared.
               if (closed != null) {
                  Analytics analytics = flow.analytics;
                  int stepIndex = step.stepIndex;
                  boolean booleanValue = closed;
                  Map map = FrameListFactory.mapOf("context", "ondoarding", "object", "continueButton");
                  map.put("action", "tapped");
                  map.put("screen_name", "step" + stepIndex);
                  // True maps to "x" and false to "continue"; for example, step 2 with true gives
                  // screen_name "step2" and buttonType "x".
                  map.put("buttonType", booleanValue ? "x" : "continue");
                  analytics.track("continueButton_tapped", map);
               }
               visible.setValue(Boolean.FALSE);
               return Unit.INSTANCE;
            }
         default:
            {
               AlertDialogState state = (AlertDialogState) this.first;
               EventHandler2 handler = (EventHandler2) this.second;
               PriceAlerts.PriceAlertsEvents events = (PriceAlerts.PriceAlertsEvents) this.third;
               Function0 function = (Function0) o;
               // The argument is wrapped with the captured events and handler and kept on the
               // state before either flag turns true.
               state.pending = new BitmapCallback(events, handler, function);
               MutableValue visible = state.visible;
               Boolean value = Boolean.TRUE;
               ((LiveValue) visible).setValue(value);
               ((LiveValue) state.expanded).setValue(value);
               return Unit.INSTANCE;
            }
      }
   }
}
