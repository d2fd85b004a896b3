/*
 * Zero-argument action with two behaviours, chosen by the constructor that built it and recorded
 * in kind. The first clears chart drawings through the view model's script bridge and then runs
 * both callbacks. The second sets a state holder to true, runs a callback, and hands a new
 * LikeClickLambda to Kk.h along with the coroutine scope. subject and onFinish are typed Object
 * because each mode stores different things in them.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndRunAction implements Function0 {

        public final int kind;
        public final Object subject;
        public final Function0 onStart;
        public final Object onFinish;

        public ClearAndRunAction(ChartDrawingToolsViewModel viewModel, Function0 onStart, Function0 onFinish) {
           this.kind = 0;
           this.subject = viewModel;
           this.onStart = onStart;
           this.onFinish = onFinish;
        }

        @Override
        public final Object invoke() {
           // kind is set only by the two constructors, so the default branch always means kind 1.
           switch(this.kind) {
           case 0:
              ChartDrawingToolsViewModel viewModel = (ChartDrawingToolsViewModel)this.subject;
              Function0 onFinish = (Function0) this.onFinish;

              JsTradingViewBridge js = viewModel.sharedState.get();
              // The script is skipped when the bridge or its evaluator is null, but both callbacks
              // still run afterwards.
              if (js != null) {
                WebViewScriptFunction evaluator = js.jsEvaluator;
                if (evaluator != null) {
                   evaluator.invoke("removeAllDrawings()", null);
                }
              }

              // onStart runs before onFinish.
              this.onStart.invoke();
              onFinish.invoke();
              return Unit.INSTANCE;

           default:
              kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope)this.subject;
              androidx.compose.runtime.MutableState holder = (androidx.compose.runtime.MutableState) this.onFinish;

              holder.setValue(Boolean.TRUE);
              Function0 action = this.onStart;
              action.invoke();
              Kk.h(coroutineScope2, null, new LikeClickLambda(holder, null), 3);
              return Unit.INSTANCE;
           }
        }

     public ClearAndRunAction(Function0 onStart, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState holder) {
        this.kind = 1;
        this.onStart = onStart;
        this.subject = scope;
        this.onFinish = holder;
     }
  }
