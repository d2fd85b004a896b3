/*
 * Bundles six one-argument callbacks behind one Function1: kind picks the body, and target is the
 * captured object that body casts. The largest body turns a drag delta into pager page moves,
 * keeps the unconsumed sub-pixel remainder in pendingScroll, and schedules item prefetch in the
 * drag direction. The other bodies filter text by length, release a mutex, collect prefetch
 * schedulers during a node traversal, call a Function0, or place a Placeable. The extra
 * constructor fixes kind at 2 for the mutex case.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction3 implements Function1 {
    // Selects which captured lambda body runs in invoke.
    public final int kind;
    /**
     * Captured object; its type must match kind, because each body casts it unchecked.
     */
    public final Object target;

    public SwitchFunction3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ActionHandler actionHandler = (ActionHandler) this.target;
                String s = (String) obj;
                // Strings longer than 255 characters are dropped without notice; e.g. a length of
                // 255 passes and 256 is ignored.
                if (s.length() <= 255) {
                    actionHandler.handle(new TokenHolder(s));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FundsScreenArgs fundsScreenArgs = (FundsScreenArgs) this.target;
                DragSource dragSource = fundsScreenArgs.dragSource;
                ItemCursor itemCursor = fundsScreenArgs.cursor;
                // The incoming delta is negated into f, so a negative f means scrolling forward,
                // as the canScrollForward check shows; the result is negated back before
                // returning.
                float f = -(Float) obj;
                // A delta toward an edge that cannot scroll is rejected in full, and 0 is
                // returned.
                if (f < 0.0f && !fundsScreenArgs.canScrollForward() || f > 0.0f && !fundsScreenArgs.canScrollBackward()) {
                    f = 0.0f;
                } else {
                    // Entering with more than 0.5 pending pixels logs a warning, since each drag
                    // is expected to start with an empty remainder.
                    if (!(Math.abs(fundsScreenArgs.pendingScroll) <= 0.5f)) {
                        Log.warn("entered drag with non-zero pending scroll");
                    }
                    boolean forward = true;
                    // Marks the state as dragging before any layout work.
                    fundsScreenArgs.dragging = true;
                    // Deltas accumulate in pendingScroll until more than half a pixel is pending;
                    // smaller drags only accumulate.
                    if (Math.abs(fundsScreenArgs.pendingScroll += f) > 0.5f) {
                        float f3 = fundsScreenArgs.pendingScroll;
                        // Rounds to whole pixels, e.g. 3.2 pending asks for a 3-pixel page shift.
                        int roundToInt = Math.round(f3);
                        // pageAt receives the reverseLayout flag inverted; a null result means the
                        // shift cannot be done in place.
                        PageLayout page = ((PageLayout) ((SnapshotState) fundsScreenArgs.layoutState).getValue()).pageAt(roundToInt, !fundsScreenArgs.reverseLayout);
                        if (page != null) {
                            PageLayout pageLayout = fundsScreenArgs.pendingPage;
                            // A pending page must accept the same shift; otherwise the in-place
                            // shift is dropped for both.
                            if (pageLayout != null) {
                                PageLayout shifted = pageLayout.pageAt(roundToInt, true);
                                if (shifted != null) {
                                    fundsScreenArgs.pendingPage = shifted;
                                } else {
                                    page = null;
                                }
                            }
                        }
                        if (page != null) {
                            fundsScreenArgs.applyPage(page, fundsScreenArgs.reverseLayout, true);
                            fundsScreenArgs.settled.setValue(Unit.INSTANCE);
                            // f4 is how much pendingScroll changed during applyPage, which is the
                            // number of pixels actually applied.
                            float f4 = f3 - fundsScreenArgs.pendingScroll;
                            if (fundsScreenArgs.prefetchEnabled) {
                                if (!page.visibleItems().isEmpty()) {
                                    // The direction comes from the sign of f4: negative means
                                    // forward, and zero or positive means backward.
                                    if (!(f4 < 0.0f)) {
                                        forward = false;
                                    }
                                    int index = ItemCursor.targetIndex(page, forward);
                                    // Only indices inside the item count trigger prefetch work.
                                    if (index >= 0 && index < page.totalItemCount()) {
                                        if (index != itemCursor.index) {
                                            // A change of direction cancels the old prefetch and
                                            // resets index to -1 before the new request is
                                            // scheduled.
                                            if (itemCursor.forward != forward) {
                                                itemCursor.index = -1;
                                                PrefetchScheduler.Handle handle = itemCursor.handle;
                                                if (handle != null) {
                                                    handle.cancel();
                                                }
                                                itemCursor.handle = null;
                                            }
                                            itemCursor.forward = forward;
                                            itemCursor.index = index;
                                            itemCursor.handle = dragSource.schedulePrefetch(index);
                                        }
                                        if (forward) {
                                            ItemInfo lastItem = (ItemInfo) CollectionsKt.last(page.visibleItems());
                                            int afterPadding = page.afterContentPadding();
                                            int offset = lastItem.getOffset();
                                            // Forward: if the last item's end plus the
                                            // after-content padding lies fewer than -f4 pixels
                                            // past the viewport end, the prefetch is marked
                                            // urgent; e.g. an end gap of 10 with f4 at -15 is
                                            // urgent.
                                            if (lastItem.getSize() + offset + afterPadding - page.viewportEndOffset() < -f4) {
                                                PrefetchScheduler.Handle handle = itemCursor.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        } else {
                                            ItemInfo firstItem = (ItemInfo) CollectionsKt.first(page.visibleItems());
                                            // Backward: urgent when the first item starts fewer
                                            // than f4 pixels before the viewport start.
                                            if (page.viewportStartOffset() - firstItem.getOffset() < f4) {
                                                PrefetchScheduler.Handle handle = itemCursor.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                // Records the applied offset on the cursor whenever prefetch is
                                // enabled.
                                itemCursor.offset = f4;
                            }
                        } else {
                            // Fallback: cancels any pending job, then runs the same prefetch logic
                            // against currentPage using f5.
                            Canceller canceller = fundsScreenArgs.pendingCancel;
                            if (canceller != null) {
                                canceller.cancel();
                            }
                            float f5 = f3 - fundsScreenArgs.pendingScroll;
                            LayoutInfo currentPage = fundsScreenArgs.currentPage();
                            if (fundsScreenArgs.prefetchEnabled) {
                                if (!currentPage.visibleItems().isEmpty()) {
                                    if (!(f5 < 0.0f)) {
                                        forward = false;
                                    }
                                    int index = ItemCursor.targetIndex(currentPage, forward);
                                    if (index >= 0 && index < currentPage.totalItemCount()) {
                                        if (index != itemCursor.index) {
                                            if (itemCursor.forward != forward) {
                                                itemCursor.index = -1;
                                                PrefetchScheduler.Handle handle = itemCursor.handle;
                                                if (handle != null) {
                                                    handle.cancel();
                                                }
                                                itemCursor.handle = null;
                                            }
                                            itemCursor.forward = forward;
                                            itemCursor.index = index;
                                            itemCursor.handle = dragSource.schedulePrefetch(index);
                                        }
                                        if (forward) {
                                            ItemInfo lastItem = (ItemInfo) CollectionsKt.last(currentPage.visibleItems());
                                            int afterPadding = currentPage.afterContentPadding();
                                            int offset = lastItem.getOffset();
                                            if (lastItem.getSize() + offset + afterPadding - currentPage.viewportEndOffset() < -f5) {
                                                PrefetchScheduler.Handle handle = itemCursor.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        } else {
                                            ItemInfo firstItem = (ItemInfo) CollectionsKt.first(currentPage.visibleItems());
                                            if (currentPage.viewportStartOffset() - firstItem.getOffset() < f5) {
                                                PrefetchScheduler.Handle handle = itemCursor.handle;
                                                if (handle != null) {
                                                    handle.markUrgent();
                                                }
                                            }
                                        }
                                    }
                                }
                                itemCursor.offset = f5;
                            }
                        }
                    }
                    // Any remainder above half a pixel counts as unconsumed: it is subtracted from
                    // f and cleared. E.g. f of 3 with 1.2 left gives 1.8, and invoke returns -1.8.
                    if (!(Math.abs(fundsScreenArgs.pendingScroll) <= 0.5f)) {
                        f -= fundsScreenArgs.pendingScroll;
                        fundsScreenArgs.pendingScroll = 0.0f;
                    }
                }
                return -f;
            }
            case 2:
                ((Mutex2) this.target).unlock(null);
                return Unit.INSTANCE;
            case 3: {
                MutableHolder mutableHolder = (MutableHolder) this.target;
                // Each visited node adds its state's PrefetchScheduler to the list in
                // mutableHolder, and the first node creates that list.
                PrefetchScheduler prefetchScheduler = ((StatefulSource) (TraversableNode) obj).state;
                List list = (List) mutableHolder.value;
                if (list != null) {
                    list.add(prefetchScheduler);
                } else {
                    list = ListBuilder.listOf(new PrefetchScheduler[]{prefetchScheduler});
                }
                mutableHolder.value = list;
                // Skips the node's subtree, so nested nodes are not collected, while the traversal
                // continues with siblings.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
            case 4:
                // Calls the captured Function0 and returns its result unchanged.
                return ((Function0) this.target).invoke();
            default: {
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) this.target;
                ((androidx.compose.ui.layout.Placeable.PlacementScope) obj).placeRelative(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the unlock callback for mutex with kind fixed at 2.
     */
    public SwitchFunction3(Mutex2 mutex, Mutex2.Waiter waiter) {
        this.kind = 2;
        this.target = mutex;
    }
}
