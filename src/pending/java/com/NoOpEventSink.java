/*
 * An event handler that discards every event, shared through one INSTANCE.
 */
package com;

public final class NoOpEventSink<Event> implements EventHandler2 {
  public static final NoOpEventSink INSTANCE = new NoOpEventSink<>();

  @Override
  public final void onEvent(Object event) {
    // Ignore
  }
}
