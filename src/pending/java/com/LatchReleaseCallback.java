/*
 * A callback that sets the effect's g flag to false while holding the monitor of its e field, and
 * then counts down the latch so a waiting thread can proceed.
 */
package com;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaseCallback implements androidx.media3.effect.o.a {

  public final androidx.media3.effect.o playerEffect;
  public final CountDownLatch latch;

  public LatchReleaseCallback(androidx.media3.effect.o playerEffect, CountDownLatch latch) {
    this.playerEffect = playerEffect;
    this.latch = latch;
  }

  @Override
  public final void run() {
    synchronized (playerEffect.e) {
      playerEffect.g = false;
    }
    latch.countDown();
  }
}
