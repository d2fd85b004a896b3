/*
 * One Function1 class stands in for four different callbacks, picked by $switching_field. Each
 * branch casts value and valueState to the types it needs and acts on the single argument passed
 * in. The branch index and the captured objects must match, or the casts fail.
 */
package com;

import com.dorledor.markets.search.selectInstrumentForPriceAlert.FunctionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchableLambda implements Function1 {
    /**
     * 0 handles a drag delta, 1 an animation frame, 2 an alert input change; any other value takes
     * the default branch.
     */
    public final int $switching_field;
    public final Object value;
    public final Object valueState;

    public SwitchableLambda(int i, Object obj, Object obj2) {
        this.$switching_field = i;
        this.value = obj;
        this.valueState = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$switching_field) {
            case 0:
                DraggableNode draggableNode = (DraggableNode) this.value;
                AccumulatorState accumulatorState = (AccumulatorState) this.valueState;
                // Horizontal drags are mirrored in right-to-left layouts
                long delta = Offsets.times(((DragEvent.DragDelta) obj).delta, DelegatableNodes.requireLayoutNode(draggableNode).layoutDirection == LayoutDirection.Rtl && draggableNode.orientation == Orientation.Horizontal ? -1.0f : 1.0f);
                // The delta packs two float bits in one long: the high 32 bits are used for
                // horizontal drags and the low 32 bits for vertical ones.
                float floatValue = Float.intBitsToFloat((int) (draggableNode.orientation == Orientation.Vertical ? delta & 4294967295L : delta >> 32));
                AccumulatorState.update(accumulatorState, draggableNode.dragLogic.delta(floatValue));
                return Unit.INSTANCE;
            case 1:
                FrameRenderer frameRenderer = (FrameRenderer) this.value;
                RenderCallbacks renderCallbacks = (RenderCallbacks) this.valueState;
                // Progress is applied before the callback runs, so the callback sees the new
                // frame's value.
                frameRenderer.setProgress(((Number) ((Animatable) obj).getValue()).floatValue());
                renderCallbacks.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                FunctionListener functionListener = (FunctionListener) this.value;
                androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) this.valueState;
                AlertInput alertInput = (AlertInput) obj;
                // The state is updated before the listener is notified, both with the same value
                // from the input.
                mutableStateHolder.setValue(alertInput.getValue());
                functionListener.onChanged(new ValueChangedEvent(alertInput.getValue()));
                return Unit.INSTANCE;
            // Forwards the chosen type to the stored function, then sets the stored state to
            // false.
            default:
                ((Function1) this.value).invoke((TpSlValueType) obj);
                ((androidx.compose.runtime.MutableState) this.valueState).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
