/*
 * Packs eight unrelated one-argument callbacks into a single Function1: kind chooses the body, and
 * target holds the captured object that body casts. The bodies update Compose state, forward
 * events, apply a scroll delta to a pager, open a Sentry transaction, or test whether a position
 * id is present. Callers must pair each kind with a target of the matching type, because every
 * body casts without checking and a mismatch throws ClassCastException.
 */
package com;

import com.dorledor.data.trading.model.position.PositionResponse;
import com.dorledor.data.trading.model.position.PositionStreamResponse;
import com.dorledor.password.main.FunctionCallbackAdapter;
import com.dorledor.processingAccounts.main.ProcessingAccountsDestination$DisposeCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackSwitch implements Function1 {
    // Selects which captured lambda body runs in invoke.
    public final int kind;
    /**
     * Captured object for the selected body; its required type depends on kind.
     */
    public final Object target;

    public CallbackSwitch(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                TextLayoutResult textLayoutResult = (TextLayoutResult) this.target;
                Boolean overflow = (Boolean) obj;
                // Unboxing first makes a null argument fail here, before any state changes.
                overflow.booleanValue();
                ((SnapshotState) textLayoutResult.visualOverflow).setValue(overflow);
                return Unit.INSTANCE;
            }
            case 1:
                ((androidx.compose.runtime.MutableState) this.target).setValue((String) obj);
                return Unit.INSTANCE;
            case 2:
                ((FocusEventNode) this.target).invalidate();
                return Unit.INSTANCE;
            case 3: {
                // Applies a drag delta in whole pixels to the pager and returns how much was
                // consumed, keeping the fractional remainder in residual for the next call.
                SnapValues snapValues = (SnapValues) this.target;
                Float delta = (Float) obj;
                Number number = delta;
                float floatValue = delta;
                long current = ScrollOffsets.currentOffset(snapValues);
                // Example: a residual of 0.3 plus a delta of 1.4 gives 1.7; if that rounds to 2,
                // residual becomes -0.3 and carries over.
                float f2 = snapValues.residual + floatValue;
                long rounded = MathUtils.roundToLong(f2);
                snapValues.residual = f2 - rounded;
                // Deltas under 0.0001 in magnitude skip the scroll but still update residual, and
                // the original delta is returned.
                if (!(Math.abs(floatValue) < 0.0001f)) {
                    long next = current + rounded;
                    // Clamping to minOffset..maxOffset caps the move, and overshoot records
                    // whether the clamp cut the request short.
                    long clamped = kotlin.ranges.RangesKt.coerceIn(next, snapValues.minOffset, snapValues.maxOffset);
                    boolean flag = false;
                    int overshoot = next != clamped ? 1 : 0;
                    long consumed = clamped - current;
                    float f3 = consumed;
                    snapValues.consumedDelta = f3;
                    long abs = Math.abs(consumed);
                    float f4 = 0.0f;
                    // The direction flags change only when something was actually consumed, so a
                    // fully clamped call keeps their previous values.
                    if (abs != 0L) {
                        androidx.compose.runtime.MutableState<Boolean> forwardState = snapValues.scrolledForward;
                        Boolean forward = f3 > 0.0f;
                        ((SnapshotState) forwardState).setValue(forward);
                        androidx.compose.runtime.MutableState<Boolean> backwardState = snapValues.scrolledBackward;
                        Boolean backward = f3 < 0.0f ? true : flag;
                        ((SnapshotState) backwardState).setValue(backward);
                    }
                    PagerLayout value = (PagerLayout) ((SnapshotState) snapValues.layoutState).getValue();
                    int i1 = (int) consumed;
                    // The layout shifts opposite to the offset change, so consuming 3 pixels
                    // shifts it by -3.
                    int i2 = -i1;
                    PagerLayout layout = value.withScrollDelta(i2);
                    if (layout != null) {
                        PagerLayout pending = snapValues.pendingLayout;
                        // A pending layout must accept the same shift; if it cannot, the in-place
                        // shift is abandoned for both.
                        if (pending != null) {
                            PagerLayout shifted = pending.withScrollDelta(i2);
                            if (shifted != null) {
                                snapValues.pendingLayout = shifted;
                            } else {
                                layout = null;
                            }
                        }
                    }
                    if (layout != null) {
                        // Fast path: the shifted layout is applied directly and settled is
                        // signalled.
                        snapValues.applyLayout(layout, snapValues.reverseLayout, true);
                        snapValues.settled.setValue(Unit.INSTANCE);
                    } else {
                        ScrollPosition position = snapValues.position;
                        SnapValues state = position.state;
                        FloatState fraction = position.offsetFraction;
                        // Fallback: converts the pixel change into a page fraction, e.g. 30 pixels
                        // on a 300-pixel page adds 0.1; a zero page size adds nothing, which
                        // avoids dividing by zero.
                        float f6 = state.pageSizeWithSpacing() != 0 ? (float) i1 / state.pageSizeWithSpacing() : f4;
                        float f7 = ((SnapshotFloatState) fraction).getFloat() + f6;
                        ((SnapshotFloatState) fraction).setFloat(f7);
                        // After the fraction update, any job held in cancelState is cancelled.
                        Canceller canceller = (Canceller) ((SnapshotState) snapValues.cancelState).getValue();
                        if (canceller != null) {
                            canceller.cancel();
                        }
                    }
                    // Returns the consumed pixels when clamped and the full delta otherwise; e.g.
                    // current 100, maxOffset 103 and delta 5 give next 105, clamped 103, and a
                    // return of 3.
                    floatValue = (overshoot != 0 ? Long.valueOf(consumed) : number).floatValue();
                }
                return floatValue;
            }
            case 4: {
                FunctionCallbackAdapter adapter = (FunctionCallbackAdapter) this.target;
                String s = (String) obj;
                // Wraps the text in an InputEvent before handing it to the adapter.
                adapter.handle(new InputEvent(s));
                return Unit.INSTANCE;
            }
            case 5: {
                SelectionSink sink = (SelectionSink) this.target;
                ItemData item = (ItemData) obj;
                // Wraps the selected item in an ItemEvent for the sink.
                sink.handle(new ItemEvent(item));
                return Unit.INSTANCE;
            }
            case 6: {
                // Starts a dataPreparation transaction whose sampling follows the root span,
                // falling back to unsampled when the span has no decision or no sampled value.
                ProcessingScreenHost host = (ProcessingScreenHost) this.target;
                AppTracer.DataInitTrace trace = host.tracer.dataInitTrace;
                ConcurrentHashMap<String, String> pendingTags = trace.pendingTags;
                io.sentry.ISpan span = trace.this$0.monitor.rootSpan;
                Object defaultContext = TraceContext.DEFAULT;
                SamplingDecision decision = span.getSamplingDecision();
                Boolean sampled;
                boolean booleanValue;
                if (decision != null && (sampled = decision.sampled) != null) {
                    booleanValue = sampled;
                } else {
                    booleanValue = false;
                }
                Boolean isSampled = booleanValue;
                SamplingDecision newDecision = new SamplingDecision(isSampled, null);
                TraceContext context = new TraceContext("dataPreparation", "app.transaction", newDecision);
                // The transaction comes from the current Sentry scopes through their C call, given
                // the built context.
                SentryScope transaction = io.sentry.Sentry.getCurrentScopes().C(context);
                transaction.setTag("dp_error", "false");
                transaction.setTag("is_new_user", "false");
                // Links the new transaction to the root span by storing that span's trace id with
                // the dataInit_trace name.
                transaction.setData(span.getSpanContext().traceId.toString(), "dataInit_trace");
                trace.transaction = transaction;
                // Tags queued before the transaction existed are copied onto it and then cleared,
                // so they are not applied twice.
                for (Map.Entry<String, String> entry : pendingTags.entrySet()) {
                    transaction.setTag(entry.getKey(), entry.getValue());
                }
                pendingTags.clear();
                // The returned callback is built from the same host.
                return new ProcessingAccountsDestination$DisposeCallback(host);
            }
            default: {
                // Returns false when any position has the given id and true otherwise; a null or
                // empty list, or a null id, always yields true. Example: ids 4 and 7 with argument
                // 7 return false.
                PositionStreamResponse response = (PositionStreamResponse) this.target;
                Long l = (Long) obj;
                List<PositionResponse> positions = response.positions;
                boolean z;
                if (positions != null && !positions.isEmpty()) {
                    Iterator<PositionResponse> iterator = positions.iterator();
                    while (iterator.hasNext()) {
                        long id = iterator.next().id;
                        if (l != null && id == l.longValue()) {
                            z = false;
                            return z;
                        }
                    }
                }
                z = true;
                return z;
            }
        }
    }
}
