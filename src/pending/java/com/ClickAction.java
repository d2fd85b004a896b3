/*
 * Runs one of two click handlers, chosen by kind, and the meaning of target, callback and state
 * depends on that choice. Kind 0 clears all studies from the chart and logs the tap, and any other
 * kind reacts to a slider snapshot.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
   public final Object callback;
   public final int kind;
   public final Object state;
   public final Object target;

   public ClickAction(Object target, Object callback, Object state, int kind) {
      this.kind = kind;
      this.target = target;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            IndicatorsViewModel viewModel = (IndicatorsViewModel) this.target;
            Function0 onDone = (Function0) this.callback;
            ((MutableState) this.state).setValue(Boolean.FALSE);
            // The chart script runs only when both the bridge and its evaluator exist. With either
            // one missing, the click still resets the state, clears the analytics list and logs
            // the event.
            JsTradingViewBridge bridge = viewModel.router.getBridge();
            if (bridge != null) {
               JsEvaluator evaluator = bridge.evaluator;
               if (evaluator != null) {
                  evaluator.invoke("window.tvWidget.activeChart().removeAllStudies()", null);
               }
            }

            // Passes an empty list to the analytics holder, then logs clearAllButton_tapped with
            // four parameters, including the view model's context. The completion callback runs
            // last.
            viewModel.analytics.update(EmptyList.INSTANCE);
            Analytics tracker = viewModel.navigator;
            Map params = new LinkedHashMap<>();
            params.put("context", viewModel.analyticsContext);
            params.put("object", "clearAllButton");
            params.put("action", "tapped");
            params.put("screen_name", "clear indicators");
            tracker.logEvent("clearAllButton_tapped", params);
            onDone.invoke();
            return Unit.INSTANCE;
         }
         default: {
            SliderState.Snapshot snapshot = (SliderState.Snapshot) this.target;
            SliderEventSink events = (SliderEventSink) this.callback;
            ObservableBooleanState enabledState = (ObservableBooleanState) this.state;
            // A disabled snapshot does nothing. An enabled one sends the completed event when
            // done, and otherwise enables the boolean state and sends the confirmed event.
            if (snapshot.enabled) {
               if (snapshot.done) {
                  events.send(SlideCompletedEvent.INSTANCE);
               } else {
                  enabledState.setEnabled(true);
                  events.send(SlideConfirmedEvent.INSTANCE);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
