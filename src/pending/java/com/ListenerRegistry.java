/*
 * Holds listeners in a HashSet, so equal listeners are stored only once.
 */
package com;

import java.util.HashSet;

public final class ListenerRegistry {

   public final HashSet<Listener> listeners;

   public ListenerRegistry() {
      this.listeners = new HashSet<>();
   }
}
