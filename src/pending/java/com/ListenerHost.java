/*
 * Base for hosts that keep a CopyOnWriteArrayList of CancellableJob listeners, an optional
 * callback and an enabled flag. onStart, onEvent and onDetach do nothing unless overridden, while
 * onRelease must be implemented.
 */
package com;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class ListenerHost {
  @NotNull public final CopyOnWriteArrayList<CancellableJob> listeners;
  public FunctionReference callback;
  public boolean enabled;

  public ListenerHost(boolean enabled) {
    this.enabled = enabled;
    listeners = new CopyOnWriteArrayList<>();
  }

  public void onStart() {}

  public void onEvent(@NotNull Event4 event) {}

  public void onDetach() {}

  public abstract void onRelease();
}
