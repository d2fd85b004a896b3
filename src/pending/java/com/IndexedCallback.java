/*
 * Listener callback that passes a fixed target and index to each PlayerEvents.Observer it is
 * invoked with; any other listener type fails the cast.
 */
package com;

public final class IndexedCallback implements ListenerList.Callback {

   public final Target target;
   public final int index;

   public IndexedCallback(Target target, int index) {
      this.target = target;
      this.index = index;
   }

   @Override
   public final void invoke(Object obj) {
      int index = this.index;
      ((PlayerEvents.Observer)obj).onIndexed(this.target, index);
   }
}
