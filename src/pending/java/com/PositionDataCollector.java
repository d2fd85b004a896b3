/*
 * A suspend lambda that reports the current pager page once. It reads the current index, takes the
 * item at that index from the list, wraps the item in a PositionPageEvent and hands the event to
 * the callback.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dorledor.positions.position.PositionDestinationKt$Data$1$1$1", f = "PositionDestination.kt", l = {}, m = "invokeSuspend")
public final class PositionDataCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
        public final ItemList<PositionState.Item> items;
        public final PagerPosition indexSource;
        public final PositionScreenContract.FunctionCallback callback;

        public PositionDataCollector(final ItemList items, final PagerPosition indexSource, final PositionScreenContract.FunctionCallback consumer, final Continuation completion) {
            super(2, completion);
            this.items = items;
            this.indexSource = indexSource;
            this.callback = consumer;
        }

        @Override
        public final Continuation<Unit> create(final Object o, final Continuation<?> completion) {
            // Each start gets a fresh instance with the same items, index source and callback; the
            // first argument is ignored.
            return (Continuation<Unit>) (Continuation) new PositionDataCollector(this.items, this.indexSource, this.callback, completion);
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            // invoke creates a new instance with the given completion and runs it at once with
            // Unit.
            return ((PositionDataCollector) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the resume value carries a failure, it is rethrown before any work is done.
            ResultUtils.throwIfFailed(o);
            // The index is read when the coroutine runs, so the event reports the page current at
            // that moment.
            final int index = this.indexSource.currentIndex();
            final PositionState.Item item = this.items.get(index);
            final PositionPageEvent event = new PositionPageEvent(item);
            this.callback.accept(event);
            // Finishes in one step without suspending.
            return Unit.INSTANCE;
        }
    }
