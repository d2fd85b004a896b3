/*
 * Keeps a shared atomic int bitmask for a ScreenHost. hasFlag tests bits and addFlag sets them
 * without locking.
 */
package com;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public abstract class AtomicFlagsBase implements ScreenHost {
      @NotNull
      public final AtomicIntValue flags = new AtomicIntValue(0x0);

     public final boolean hasFlag(int flag) {
       return (flag & this.flags.get()) != 0x0;
   }

     public final void addFlag(int flag) {
         AtomicInteger old;
         int vald;
         // The loop stops once any bit of flag is already present or the compare-and-set succeeds;
         // if another thread changed the value in between, it rereads and retries.
         do {
            old = this.flags;
            vald = old.get();
         } while ((flag & vald) == 0x0 && !old.compareAndSet(vald, vald | flag));
   }
}
