/*
 * Binds a target and an int so that target.handle(value) can run later as a Runnable, for example
 * on a handler or executor.
 */
package com;

public final class DeferredCallTask implements Runnable {
   public final DeferredCallTarget target;
   public final int value;

   public DeferredCallTask(DeferredCallTarget target, int value) {
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      this.target.handle(this.value);
   }
}
