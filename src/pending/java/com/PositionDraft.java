/*
 * A two-argument function whose behavior is chosen by kind. Kinds 0 and 1 render composable
 * content for their target. Any other kind records a set of changes in the position editor's
 * pending-changes reference without locking, then notifies the editor. The three-argument
 * constructor ignores its first int.
 */
package com;

import com.dorledor.markets.search.InstrumentSearchDestination;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PositionDraft implements Function2 {
    public final int kind;
    public final Object target;

    public PositionDraft(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                SelectionState2 selectionState2 = (SelectionState2) this.target;
                ((Integer) obj2).getClass();
                // The changed flags are derived from the constant 1, not from obj2, which is only
                // dereferenced as an Integer.
                SelectionScreenKt.SelectionContent(selectionState2, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                ((InstrumentSearchDestination) this.target).Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) obj);
                return Unit.INSTANCE;
            default:
                PositionEditor positionEditor = (PositionEditor) this.target;
                Set set = (Set) obj;
                MapMutationSnapshot snapshot = (MapMutationSnapshot) obj2;
                // The reference holds null, a single Set, or a List of Sets; each attempt builds
                // the next value from the current one without mutating it.
                AtomicReference<Object> atomicReference = positionEditor.pendingChanges;
                while (true) {
                    Object obj3 = atomicReference.get();
                    Collection next;
                    // With nothing pending, the new set alone becomes the value.
                    if (obj3 == null) {
                        next = set;
                    } else if (obj3 instanceof Set) {
                        // With one earlier set pending, the earlier set and the new set become a
                        // two-element list, earlier first.
                        next = Arrays.asList(new Set[]{(Set) obj3, set});
                    } else {
                        // Any content other than null, a Set or a List is treated as an error and
                        // throws.
                        if (!(obj3 instanceof List)) {
                            androidx.compose.runtime.c.d("Unexpected notification");
                            throw new UnreachableCodeException(0);
                        }
                        // With a list pending, CollectionsKt.T combines the existing list and the
                        // new set into a new collection.
                        next = CollectionsKt.T(Collections.singletonList(set), (Collection) obj3);
                    }
                    do {
                        // The inner loop retries the swap only while the value is still the one it
                        // read; if another thread changed it, the outer loop rebuilds from the new
                        // value.
                        if (atomicReference.compareAndSet(obj3, next)) {
                            // The editor is asked to dispatch only when hasChanges reports pending
                            // work.
                            if (positionEditor.hasChanges()) {
                                positionEditor.onChangedExecutor.invoke(new DispatchingAction(8, positionEditor));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj3);
                }
        }
    }

    /**
     * Builds the kind-2 variant that records changes for the given editor.
     */
    public PositionDraft(PositionEditor positionEditor) {
        this.kind = 2;
        this.target = positionEditor;
    }
}
