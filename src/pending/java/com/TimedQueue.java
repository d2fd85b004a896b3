/*
 * Abstract base that starts with a timeout of 300 and gives each instance its own newly created
 * listener list.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class TimedQueue<T, E extends TimedListener<T>> {
   public int timeoutMillis;
   @NotNull
   public final ElementList<E> listeners;

   public TimedQueue() {
      super();
      this.timeoutMillis = 300;
      ElementList empty = ElementLists.EMPTY;
      this.listeners = new ElementList<>();
   }
}
