/*
 * One-argument callback whose id selects one of six unrelated actions on the captured target:
 * copying an Account with new bonus details, storing layout bounds, placing deferred placements,
 * resolving a typeface query, consuming a scroll delta on a list state, or turning a string into a
 * TextEvent. The scroll branch keeps fractional drags in pendingScroll and shifts the laid-out
 * list by integer steps. It also schedules, and can mark urgent, prefetch for a line chosen from
 * the direction of travel.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda implements Function1 {
    /**
     * Set once, and it must match the target's type for its branch: 0 a bonus, 1 a MutableState, 2
     * an ObjectVector, 3 a TypefaceCache, 4 a ListScrollState; any other id expects an
     * ActionHandler.
     */
    public final int id;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                {
                    BonusProto.Bonus7 bonus = (BonusProto.Bonus7) this.target;
                    // Only the bonus details value is replaced; every other field keeps the value
                    // that the given mask tells copy to take from the original Account.
                    return Account.copy((Account) obj, 0L, 0L, bonus.details().value, null, null, 0L, 16776191);
                }
            case 1:
                ((androidx.compose.runtime.MutableState) this.target).setValue((LayoutBounds) obj);
                return Unit.INSTANCE;
            case 2:
                {
                    ObjectVector placements = (ObjectVector) this.target;
                    // Only the first size slots of the backing array are placed, in stored order.
                    Object[] items = placements.items;
                    int size = placements.size;
                    for (int i = 0; i < size; i++) {
                        ((DeferredPlacement) items[i]).place();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TypefaceCache cache = (TypefaceCache) this.target;
                    TypefaceQuery query = (TypefaceQuery) obj;
                    WeightSpec weight = query.weight;
                    int style = query.style;
                    int synthesis = query.synthesis;
                    Object cacheKey = query.cacheKey;
                    // The query is rebuilt with its first field set to null and the other four
                    // copied, and that copy is what the cache resolves; getValue unwraps the
                    // result.
                    return cache.resolve(new TypefaceQuery(null, weight, style, synthesis, cacheKey)).getValue();
                }
            case 4:
                {
                    ListScrollState state = (ListScrollState) this.target;
                    LinePrefetchSource prefetchSource = state.prefetchSource;
                    ScrollPrefetcher prefetcher = state.prefetcher;
                    // The incoming delta is negated here and negated back on return, so the caller
                    // gets the consumed amount in its own sign.
                    float distance = -(Float) obj;
                    // Scrolling toward an end that cannot move further consumes nothing: distance
                    // becomes 0 and pendingScroll is left untouched.
                    if (distance < 0.0F && !state.canScrollForward() || distance > 0.0F && !state.canScrollBackward()) {
                        distance = 0.0F;
                    } else {
                        // Precondition: leftover from earlier calls must be at most 0.5 in size,
                        // which the clearing step at the end of this branch maintains.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            StateChecks.fail("entered drag with non-zero pending scroll");
                        }
                        // Small moves only accumulate: 0.2 and then 0.2 leave 0.4 pending, report
                        // the full distance as consumed and change no layout; passing 0.5 triggers
                        // a shift.
                        if (Math.abs(state.pendingScroll += distance) > 0.5F) {
                            float pending = state.pendingScroll;
                            // delta is Rounding.toInt of the accumulated total, the integer step
                            // that the layout is shifted by.
                            int delta = Rounding.toInt(pending);
                            ListLayoutResult current = (ListLayoutResult) ((StateCell) state.layoutResultState).getValue();
                            boolean lookahead = state.lookaheadOccurred;
                            boolean forward = true;
                            // Fast path: shift the current layout result in place, passing true
                            // for its flag only when no lookahead has occurred.
                            ListLayoutResult shifted = current.withScrollDelta(delta, !lookahead);
                            if (shifted != null) {
                                ListLayoutResult approach = state.approachResult;
                                // An existing approach result must shift too; if it cannot,
                                // shifted is nulled so the remeasure path runs and the two results
                                // do not fall out of step.
                                if (approach != null) {
                                    ListLayoutResult shiftedApproach = approach.withScrollDelta(delta, true);
                                    if (shiftedApproach != null) {
                                        state.approachResult = shiftedApproach;
                                    } else {
                                        shifted = null;
                                    }
                                }
                            }
                            if (shifted != null) {
                                state.applyResult(shifted, state.lookaheadOccurred, true);
                                state.remeasureSignal.setValue(Unit.INSTANCE);
                                // consumed is the part of pending that applyResult no longer
                                // leaves in pendingScroll; it decides the prefetch direction and
                                // the urgency below.
                                float consumed = pending - state.pendingScroll;
                                if (state.prefetchEnabled) {
                                    ObjectVector handles = prefetcher.handles;
                                    if (!shifted.visibleItems().isEmpty()) {
                                        // A negative consumed value means forward prefetch; zero
                                        // or a positive value means backward.
                                        if (!(consumed < 0.0F)) {
                                            forward = false;
                                        }
                                        int line = ScrollPrefetcher.lineToPrefetch(shifted, forward);
                                        int index = ScrollPrefetcher.indexToPrefetch(shifted, forward);
                                        // Prefetch happens only when the chosen index lies between
                                        // 0 and totalItemCount − 1.
                                        if (index >= 0 && index < shifted.totalItemCount()) {
                                            // A new, non-negative line reschedules: handles from
                                            // the opposite direction are cancelled first, then the
                                            // list is cleared and refilled from schedule(line);
                                            // repeating the same line keeps the existing handles.
                                            if (line != prefetcher.lastLine && line >= 0) {
                                                if (prefetcher.forward != forward) {
                                                    Object[] items = handles.items;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((ItemPrefetcher.Handle) items[i]).cancel();
                                                    }
                                                }
                                                prefetcher.forward = forward;
                                                prefetcher.lastLine = line;
                                                handles.clear();
                                                ArrayList list = prefetchSource.schedule(line);
                                                handles.addAll(handles.size, list);
                                            }
                                            if (forward) {
                                                VisibleItem item = (VisibleItem) CollectionsKt.O(shifted.visibleItems());
                                                // The main-axis size is unpacked from one long: the
                                                // low 32 bits when vertical, the high 32 bits
                                                // otherwise; (120L << 32) | 48 gives 48 vertically
                                                // and 120 horizontally.
                                                int mainSize = (int) (shifted.orientation() == ScrollAxis.Vertical ? item.packedSize() & 0xffffffffL
                                                        : item.packedSize() >> 32);
                                                int spacing = shifted.itemSpacing();
                                                // Handles turn urgent when the part still hidden
                                                // past viewportEnd is smaller than this step: offset
                                                // 980, size 48, spacing 8 and viewportEnd 1000 leave
                                                // 36, so a consumed value of -40 marks them.
                                                if (ItemGeometry.mainAxisOffset(item, shifted.orientation()) + mainSize + spacing - shifted.viewportEnd() < -consumed) {
                                                    Object[] items = handles.items;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((ItemPrefetcher.Handle) items[i]).markUrgent();
                                                    }
                                                }
                                            } else {
                                                VisibleItem item = (VisibleItem) CollectionsKt.J(shifted.visibleItems());
                                                // Backward mirror: viewportStart 0 and an item
                                                // offset of -30 give a gap of 30, so a consumed
                                                // value of 40 marks the handles urgent.
                                                if (shifted.viewportStart() - ItemGeometry.mainAxisOffset(item, shifted.orientation()) < consumed) {
                                                    Object[] items = handles.items;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((ItemPrefetcher.Handle) items[i]).markUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // lastDelta records consumed on every pass with prefetch
                                    // enabled, even when nothing was scheduled.
                                    prefetcher.lastDelta = consumed;
                                }
                            } else {
                                // Slow path when the shift failed: a full remeasure is requested
                                // if a handle exists, then the same prefetch logic runs against
                                // layoutInfo() instead of a shifted result.
                                RemeasureHandle remeasure = state.remeasure;
                                if (remeasure != null) {
                                    remeasure.forceRemeasure();
                                }
                                // If pendingScroll did not change in between, consumed is 0, which
                                // makes the direction backward.
                                float consumed = pending - state.pendingScroll;
                                ListLayoutInfo info = state.layoutInfo();
                                if (state.prefetchEnabled) {
                                    ObjectVector handles = prefetcher.handles;
                                    if (!info.visibleItems().isEmpty()) {
                                        if (!(consumed < 0.0F)) {
                                            forward = false;
                                        }
                                        int line = ScrollPrefetcher.lineToPrefetch(info, forward);
                                        int index = ScrollPrefetcher.indexToPrefetch(info, forward);
                                        if (index >= 0 && index < info.totalItemCount()) {
                                            if (line != prefetcher.lastLine && line >= 0) {
                                                if (prefetcher.forward != forward) {
                                                    Object[] items = handles.items;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((ItemPrefetcher.Handle) items[i]).cancel();
                                                    }
                                                }
                                                prefetcher.forward = forward;
                                                prefetcher.lastLine = line;
                                                handles.clear();
                                                ArrayList list = prefetchSource.schedule(line);
                                                handles.addAll(handles.size, list);
                                            }
                                            if (forward) {
                                                VisibleItem item = (VisibleItem) CollectionsKt.O(info.visibleItems());
                                                int mainSize = (int) (info.orientation() == ScrollAxis.Vertical ? item.packedSize() & 0xffffffffL
                                                        : item.packedSize() >> 32);
                                                int spacing = info.itemSpacing();
                                                if (ItemGeometry.mainAxisOffset(item, info.orientation()) + mainSize + spacing - info.viewportEnd() < -consumed) {
                                                    Object[] items = handles.items;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((ItemPrefetcher.Handle) items[i]).markUrgent();
                                                    }
                                                }
                                            } else {
                                                VisibleItem item = (VisibleItem) CollectionsKt.J(info.visibleItems());
                                                if (info.viewportStart() - ItemGeometry.mainAxisOffset(item, info.orientation()) < consumed) {
                                                    Object[] items = handles.items;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((ItemPrefetcher.Handle) items[i]).markUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    prefetcher.lastDelta = consumed;
                                }
                            }
                        }
                        // A leftover larger than 0.5 counts as not consumed: it is taken out of
                        // distance and cleared, so distance -10 with -3 left becomes -7, and 7 is
                        // returned.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            distance -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                    }
                    return -distance;
                }
            default:
                {
                    ActionHandler handler = (ActionHandler) this.target;
                    String text = (String) obj;
                    handler.handle(new TextEvent(text));
                    return Unit.INSTANCE;
                }
        }
    }

    public SwitchLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
