/*
 * SliderState holds a slider's snapshot-backed state: the current value, the track offset, the
 * container and thumb sizes, and drag flags. updateValue turns a pixel delta into an offset, then
 * maps it onto valueRange and reports it. setValue clamps and snaps a value directly. performDrag
 * runs drag handling inside a coroutine scope.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SliderState implements InputFlowProvider {
    @NotNull
    public final SliderDraggable anchoredDragger$delegate;
    @NotNull
    public final float[] anchors;
    @NotNull
    public final androidx.compose.runtime.MutableIntState containerSize$delegate;
    @NotNull
    public final FloatStateHolder currentValue$delegate;
    public boolean dragging;
    @NotNull
    public final FloatStateHolder dragOffset$delegate;
    @NotNull
    public final SliderAction flingHandler;
    @NotNull
    public final ValueStateHolder isDragging$delegate;
    @NotNull
    public final MutationLock mutatorMutex;
    @NotNull
    public final FloatStateHolder offset$delegate;
    @NotNull
    public final FloatStateHolder pendingOffset$delegate;
    /**
     * When set, this callback receives new values from updateValue instead of currentValue being
     * written directly.
     */
    public Function1<? super Float, Unit> onValueChange;
    @NotNull
    public final FloatStateHolder thumbSize$delegate;
    @NotNull
    public final FloatBounds<Float> valueRange;

    public SliderState() {
        // Defaults to an initial value of 0 over the range 0..1.
        this(0.0f, new SimpleFloatBounds(0.0f, 1.0f));
    }

    @Override
    public final Object performDrag(@NotNull InputCollector inputCollector, @NotNull DragEventsListener dragEventsListener) {
        DragPriority dragPriority = DragPriority.Default;
        Object objCoroutineScope = Coroutines.coroutineScope(new SliderStateDrag(this, inputCollector, null), dragEventsListener);
        return objCoroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objCoroutineScope : Unit.INSTANCE;
    }

    /**
     * The usable track runs from half a thumb in from each container edge. For example, container
     * 200 and thumb 20 give fMin 10 and fMax 190. An offset of 100 then maps to (100 - 10) / 180 =
     * 0.5 of the range.
     */
    public final void updateValue(float f) {
        float containerSize = ((IntStateHolderImpl) this.containerSize$delegate).getInt();
        FloatStateHolderImpl thumbSize = (FloatStateHolderImpl) this.thumbSize$delegate;
        // The Math.max and Math.min calls keep fMin <= fMax and fMax >= 0 even when the thumb is
        // wider than the container.
        float fMax = Math.max(containerSize - (thumbSize.getFloat() / 2), 0.0f);
        float fMin = Math.min(thumbSize.getFloat() / 2, fMax);
        FloatStateHolderImpl offset = (FloatStateHolderImpl) this.offset$delegate;
        float currentOffset = offset.getFloat();
        FloatStateHolder pendingOffset = this.pendingOffset$delegate;
        offset.setFloat((currentOffset + f) + ((FloatStateHolderImpl) pendingOffset).getFloat());
        ((FloatStateHolderImpl) pendingOffset).setFloat(0.0f);
        float newOffset = offset.getFloat();
        FloatBounds<Float> floatBounds = this.valueRange;
        float snapped = SliderUtils.snapToAnchors(this.anchors, newOffset, fMin, fMax);
        float start = ((Number) floatBounds.getStart()).floatValue();
        float end = ((Number) floatBounds.getEndInclusive()).floatValue();
        float f2 = fMax - fMin;
        // When fMin equals fMax, for example container 10 and thumb 30 give both as 0, the
        // fraction is forced to 0 instead of dividing by zero.
        float newValue = MathUtils.lerp(start, end, kotlin.ranges.RangesKt.coerceIn(f2 == 0.0f ? 0.0f : (snapped - fMin) / f2, 0.0f, 1.0f));
        // An unchanged value is not reported, so the callback fires only on real changes.
        if (newValue == getValue()) {
            return;
        }
        Function1<? super Float, Unit> function1 = this.onValueChange;
        if (function1 != null) {
            function1.invoke(Float.valueOf(newValue));
        } else {
            setValue(newValue);
        }
    }

    public final float getValue() {
        return ((FloatStateHolderImpl) this.currentValue$delegate).getFloat();
    }

    public final void setValue(float f) {
        // The value is clamped to valueRange first, then snapped to anchors within that same
        // range.
        FloatBounds<Float> floatBounds = this.valueRange;
        float clamped = kotlin.ranges.RangesKt.coerceIn(f, ((Number) floatBounds.getStart()).floatValue(), ((Number) floatBounds.getEndInclusive()).floatValue());
        float snapped = SliderUtils.snapToAnchors(this.anchors, clamped, ((Number) floatBounds.getStart()).floatValue(), ((Number) floatBounds.getEndInclusive()).floatValue());
        ((FloatStateHolderImpl) this.currentValue$delegate).setFloat(snapped);
    }

    public SliderState(float f, @NotNull FloatBounds floatBounds) {
        this.valueRange = floatBounds;
        this.currentValue$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(f);
        float defaultSize = SliderUtils.defaultSize;
        this.anchors = new float[0];
        this.containerSize$delegate = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.dragOffset$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.thumbSize$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.isDragging$delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.flingHandler = new SliderAction(1, this);
        float start = ((Number) floatBounds.getStart()).floatValue();
        float negatedStart = -start;
        float span = ((Number) floatBounds.getEndInclusive()).floatValue() + negatedStart;
        // The initial value is turned into a 0..1 fraction of the range. The span == 0 check
        // avoids dividing by zero when start equals end.
        this.offset$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(MathUtils.lerp(0.0f, 0.0f, kotlin.ranges.RangesKt.coerceIn(span == 0.0f ? 0.0f : (f + negatedStart) / span, 0.0f, 1.0f)));
        this.pendingOffset$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.anchoredDragger$delegate = new SliderDraggable(this);
        this.mutatorMutex = new MutationLock();
    }
}
