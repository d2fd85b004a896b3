/*
 * Packs several unrelated one-argument callbacks into one class. caseIndex picks the branch, and
 * receiver is the object that branch acts on, cast to the type the branch expects. The branches
 * format a map entry, place a child, draw a brush over content, forward input events, shut a
 * Recomposer down when its effect job ends, invalidate state, or build a combined flow. A receiver
 * of the wrong type for its index fails with ClassCastException when invoke runs.
 */
package com;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.InputEventCallback;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.Recomposer;
import kotlinx.coroutines.flow.StateFlow;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    public final int caseIndex;
    public final Object receiver;

    public DispatchingFunction1(int switchIndex, Object receiver) {
        this.caseIndex = switchIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                BaseMap map = (BaseMap) receiver;
                Map.Entry entry = (Map.Entry) obj;
                BaseMap.Companion companion = BaseMap.Companion;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // A key or value that is the map itself prints as a marker, so toString on a map
                // that contains itself does not recurse without end. An entry a to 1 gives a=1.
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            case 1:
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) receiver;
                ((androidx.compose.ui.layout.Placeable.PlacementScope) obj).place(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            case 2:
                DrawBrush brush = (DrawBrush) receiver;
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                // Content is drawn first so the brush lands on top of it.
                contentDrawScope.drawContent();
                DrawScope2.drawBlendedWithDefaults(contentDrawScope, brush, 0L, 0L, 0.0f, null, 62);
                return Unit.INSTANCE;
            case 3:
                EventHandler2 eventHandler2 = (EventHandler2) receiver;
                InputEventCallback inputEventCallback = (InputEventCallback) obj;
                eventHandler2.onEvent(new UiEvent.InputReceived(inputEventCallback));
                return Unit.INSTANCE;
            case 4:
                FunctionCallback functionCallback = (FunctionCallback) receiver;
                InputEventCallback inputEventCallback2 = (InputEventCallback) obj;
                functionCallback.accept(new ChartParser(inputEventCallback2));
                return Unit.INSTANCE;
            case 5:
                Recomposer recomposer = (Recomposer) receiver;
                Throwable th = (Throwable) obj;
                // The job's throwable is kept as the cause, so the shutdown reason stays
                // traceable.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                // State changes happen under the recomposer's lock, so readers see the state,
                // runner job and close cause change together.
                synchronized (recomposer.lock) {
                    Deferred2 deferred2 = recomposer.runnerJob;
                    // If a runner job is still present, the recomposer only moves to ShuttingDown
                    // and cancels it. The completion handler added afterwards runs once that job
                    // finishes.
                    if (deferred2 != null) {
                        MutableStateFlow stateFlow = recomposer.state;
                        Recomposer.State newState = Recomposer.State.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.updateState(null, newState);
                        deferred2.cancel(cancellationException);
                        recomposer.pendingContinuation = null;
                        deferred2.invokeOnCompletion(new EventFeedbackAction(4, recomposer, th));
                    } else {
                        // If there is no runner job there is nothing to wait for, so the close
                        // cause is stored and the state goes straight to ShutDown.
                        recomposer.closeCause = cancellationException;
                        MutableStateFlow stateFlow2 = recomposer.state;
                        Recomposer.State newState2 = Recomposer.State.ShutDown;
                        stateFlow2.getClass();
                        stateFlow2.updateState(null, newState2);
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ((StateInvalidator) receiver).invalidate(6);
                return Unit.INSTANCE;
            default:
                CombinerFunction combinerFunction = (CombinerFunction) receiver;
                StateFlow stateFlow5 = (StateFlow) obj;
                FlowPolicy policy = DecimalFormatter.defaultPolicy;
                // Fails early if the combiner does not take two arguments, before it is handed to
                // transform with the default policy.
                FunctionArity.checkArity(2, combinerFunction);
                return DecimalFormatter.transform(stateFlow5, policy, combinerFunction);
        }
    }
}
