/*
 * Callback that forwards its stored listener, code and timestamp to whichever Cancelable it is
 * invoked with.
 */
package com;

public final class DeferredEventDispatcher implements JsonFieldAdapter.Callback {
  public final Cancelable.Listener type;
  public final int code;
  public final long timestamp;

  public DeferredEventDispatcher(Cancelable.Listener type, int code, long timestamp, long gridData) {
    this.type = type;
    this.code = code;
    this.timestamp = timestamp;
  }

  /**
   * The argument must be a Cancelable, or the cast throws ClassCastException.
   */
  @Override
  public void invoke(Object obj) {
    ((Cancelable) obj).notifyEvent(
      this.type,
      this.code,
      this.timestamp
    );
  }
}
