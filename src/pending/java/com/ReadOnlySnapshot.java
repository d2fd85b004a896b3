/*
 * Snapshot that lets state be read but not written. Reads go to the onChanged observer, the write
 * observer is null, and recordWrite always throws. The constructor enters the parent and apply
 * leaves it, so each instance holds the parent from creation until it is applied. Nested snapshots
 * reuse this id, invalid set and parent, and merge their read observer with onChanged.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlySnapshot extends MapMutationSnapshot {

   public final Function1<Object, Unit> onChanged;
   @NotNull
   public final MapMutationSnapshot parent;


   @Override
   public final Function1<Object, Unit> getWriteObserver() {
      return (Function1<Object, Unit>) null;
   }

   @Override
   public final Function1 getReadObserver() {
      return this.onChanged;
   }

   @Override
   public final boolean isValid() {
      return true;
   }

   @Override
   public final void apply() {
      // The applied check turns repeat calls into no-ops, so the parent is left only once.
      if (!this.applied) {
         // Invalidation is checked only when the parent's id differs from this snapshot's id.
         if (this.id != this.parent.getId()) {
            this.checkInvalidation();
         }
         this.parent.leave();
         super.apply();
      }
   }

   @Override
   public final void recordWrite(ScreenHost provider) {
      SnapshotLock lock = MapStateUtils.lock;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final void dispose() {
   }

   @Override
   public final MapMutationSnapshot takeNestedSnapshot(Function1 readObserver) {
      // Each nested snapshot enters the parent again in its own constructor.
      return new ReadOnlySnapshot(this.id, this.invalid, MapStateUtils.mergeObservers(readObserver, this.onChanged, true), this.parent);
   }

   @Override
   public final void enter() {
      Binding.throwReadOnly();
      throw null;
   }

   @Override
   public final void leave() {
      Binding.throwReadOnly();
      throw null;
   }

   public ReadOnlySnapshot(long id, @NotNull SnapshotIdSet invalid, Function1<Object, Unit> onChanged, @NotNull MapMutationSnapshot parent) {
      super(id, invalid);
      this.onChanged = onChanged;
      this.parent = parent;
      this.parent.enter();
   }
}
