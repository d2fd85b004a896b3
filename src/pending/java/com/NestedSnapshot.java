/*
 * Snapshot that layers an observer on top of a parent snapshot, or on the global snapshot when
 * there is no parent. Its id, validity, policy, release and restore all go to that target through
 * delegateOrDefault. Its own state is the merged observer handler, the cancel flag and the options
 * chosen at construction.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NestedSnapshot extends MapMutationSnapshot {

   public final MapMutationSnapshot parent;

   public final boolean nested;

   public final boolean propagateCancel;

   public final long id;

   public Function1<Object, Unit> handler;

   public NestedSnapshot(MapMutationSnapshot parent, Function1<Object, Unit> readObserver, boolean nested, boolean propagateCancel) {
      super(0L, SnapshotPolicy.DEFAULT);
      this.parent = parent;
      this.nested = nested;
      this.propagateCancel = propagateCancel;
      // The given observer is merged with the parent's write observer, or with the global
      // snapshot's handler when there is no parent or the parent has none.
      Function1<Object, Unit> parentHandler;
      if (parent != null) {
         parentHandler = parent.getWriteObserver();
         if (parentHandler != null) {
            this.handler = MapStateUtils.mergeHandlers(readObserver, parentHandler, nested);
         } else {
            parentHandler = MapStateUtils.globalSnapshot.handler;
            this.handler = MapStateUtils.mergeHandlers(readObserver, parentHandler, nested);
         }
      } else {
         parentHandler = MapStateUtils.globalSnapshot.handler;
         this.handler = MapStateUtils.mergeHandlers(readObserver, parentHandler, nested);
      }

      this.id = ComposeUtils.nextId();
   }

   @Override
   public final Function1<Object, Unit> getReadObserver() {
      // Reports no read observer of its own; the merged observer is exposed as the write observer
      // instead.
      return null;
   }

   @Override
   public final Function1 getWriteObserver() {
      return this.handler;
   }

   @Override
   public final long getId() {
      return this.delegateOrDefault().getId();
   }

   @Override
   public final boolean isValid() {
      return this.delegateOrDefault().isValid();
   }

   @Override
   public final void release() {
      this.delegateOrDefault().release();
   }

   @Override
   @NotNull
   public final SnapshotPolicy getPolicy() {
      return this.delegateOrDefault().getPolicy();
   }

   @Override
   public final void cancel() {
      // When propagateCancel is set, cancelling this snapshot also cancels its parent, if there is
      // one.
      this.cancelled = true;
      if (this.propagateCancel) {
         MapMutationSnapshot parent = this.parent;
         if (parent != null) {
            parent.cancel();
         }
      }
   }

   @Override
   @NotNull
   public final MapMutationSnapshot withReadObserver(Function1<Object, Unit> readObserver) {
      // The new observer is merged with this snapshot's handler. When nested is false, the target
      // snapshot is taken with no extra observer and wrapped in a fresh nested snapshot that
      // carries the merged handler. When nested is true, the merged observer goes straight to the
      // target.
      Function1<Object, Unit> merged = MapStateUtils.mergeHandlers(readObserver, this.handler, true);
      if (!this.nested) {
         MapMutationSnapshot base = this.delegateOrDefault().withReadObserver(null);
         return MapStateUtils.createNested(base, merged, true);
      } else {
         return this.delegateOrDefault().withReadObserver(merged);
      }
   }

   @Override
   public final void restoreFrom(@NotNull ScreenHost snapshot) {
      this.delegateOrDefault().restoreFrom(snapshot);
   }

   /**
    * Resolved on every call instead of being stored, so the global snapshot is read fresh each
    * time there is no parent.
    */
   public final MapMutationSnapshot delegateOrDefault() {
      MapMutationSnapshot parent = this.parent;
      MapMutationSnapshot result;
      if (parent == null) {
         result = MapStateUtils.globalSnapshot;
      } else {
         result = parent;
      }

      return result;
   }

   // Not supported on a nested snapshot; the helper always throws.
   @Override
   public final void throwNotSupported() {
      SnapshotErrors.fail();
      throw null;
   }

   /**
    * Fails the same way as throwNotSupported.
    */
   @Override
   public final void throwNotSupportedInScope() {
      SnapshotErrors.fail();
      throw null;
   }
}
