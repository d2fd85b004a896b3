/*
 * Hands out ConstrainedIds objects in order, using nextIndex as a cursor. For each slot it looks
 * up the list entry at the cursor, and creates and appends one when none comes back.
 * ObserverHandle pairs an ids object with a callback, creates a ValueObserver from them, and
 * compares only by callback identity.
 */
package com;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SlotAllocator extends ConstraintSetState {
    public int nextIndex;
    @NotNull
    public final ArrayList<ConstrainedIds> items = new ArrayList<>();
    public Token token;

    public final class Token {
        public Token() {
        }
    }

    public SlotAllocator() {
        super(0);
        this.nextIndex = 0;
    }

    @NotNull
    public final ConstrainedIds obtain() {
        int i = this.nextIndex;
        this.nextIndex = i + 1;
        ArrayList<ConstrainedIds> arrayList = this.items;
        ConstrainedIds obj = (ConstrainedIds) CollectionsKt.L(i, arrayList);
        // When nothing comes back for index i, a new object is made with nextIndex, which is
        // already i + 1. On the first call, i is 0, nextIndex becomes 1 and ConstrainedIds(1) is
        // appended at position 0.
        if (obj == null) {
            obj = new ConstrainedIds(this.nextIndex);
            arrayList.add(obj);
        }
        return obj;
    }

    public static final class ObserverHandle extends NodeElement implements ElementInfo {
        @NotNull
        public final Function1<ConstraintScope, Unit> callback;
        @NotNull
        public final ConstrainedIds ids;

        @Override
        public final Object create() {
            return new ValueObserver(this.ids, this.callback);
        }

        public ObserverHandle(@NotNull ConstrainedIds ids, @NotNull Function1<? super ConstraintScope, Unit> function1) {
            super(NoInspectorInfo.INSTANCE);
            this.ids = ids;
            this.callback = (Function1<ConstraintScope, Unit>) function1;
        }

        @Override
        public final boolean equals(Object o) {
            boolean z = o instanceof ObserverHandle;
            Function1 none = null;
            ObserverHandle observerHandle;
            if (z) {
                observerHandle = (ObserverHandle) o;
            } else {
                observerHandle = null;
            }
            Function1 otherCallback = observerHandle != null ? observerHandle.callback : none;
            // Only the callback instance matters: handles with the same callback but different ids
            // are equal, which matches hashCode using the callback alone. Any object that is not
            // an ObserverHandle compares against null and so is unequal.
            return this.callback == otherCallback;
        }

        @Override
        public final int hashCode() {
            return this.callback.hashCode();
        }
    }
}
