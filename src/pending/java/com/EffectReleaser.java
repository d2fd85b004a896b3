/*
 * Task that calls d() on the manager's processor and then releases GL resources through GlUtils.
 */
package com;

public final class EffectReleaser implements androidx.media3.effect.o.a {

  public EffectReleaser(androidx.media3.effect.m manager) {
    this.manager = manager;
  }

  public final androidx.media3.effect.m manager;

  @Override
  public final void run() {
    androidx.media3.effect.i processor = this.manager.d;
    // getClass() throws if the processor is null, before any release happens.
    processor.getClass();
    processor.d();

    GlUtils.releaseGl();
  }
}
