/*
 * On dispose, first detaches the owner's state observer from its lifecycle so no more lifecycle
 * events reach it, then forces each entry the owner reports into the DESTROYED state.
 */
package com;

import java.util.ArrayList;

public final class DestroyedStateObserver implements Callback3 {
   public final LifecycleEntryHost owner;

   public DestroyedStateObserver(LifecycleEntryHost owner) {
      this.owner = owner;
   }

   @Override
   public final void dispose() {
      LifecycleEntryHost owner = this.owner;
      owner.lifecycle.removeObserver(owner.stateProvider);
      for (LifecycleEntry entry : (ArrayList<LifecycleEntry>) owner.getAllEntries()) {
         androidx.lifecycle.Lifecycle.State state = androidx.lifecycle.Lifecycle.State.DESTROYED;
         entry.lifecycleStateDelegate.setValue(state, LifecycleEntry.delegatedProperties[0]);
      }
   }
}
