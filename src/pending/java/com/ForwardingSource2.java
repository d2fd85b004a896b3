/*
 * Implements MediaSnapshot by forwarding seek, isFinished and position unchanged to a wrapped
 * delegate. Subclasses may override seek and position but not isFinished.
 */
package com;

public class ForwardingSource2 implements MediaSnapshot {
  public final MediaSnapshot delegate;

  public ForwardingSource2(MediaSnapshot delegate) {
    this.delegate = delegate;
  }

  @Override
  public MediaSnapshot.Result seek(long mediaTimeMs) {
    return delegate.seek(mediaTimeMs);
  }


  @Override
  public final boolean isFinished() {
    return delegate.isFinished();
  }

  @Override
  public long position() {
    return delegate.position();
  }
}
