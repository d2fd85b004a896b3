/*
 * Groups a navigation state, a notifier and a resource provider, all fixed at construction, with a
 * mutable dirty flag that callers set and clear themselves.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateBundle {
  @NotNull
  public final NavigationState primary;
  @NotNull
  public final Notifier secondary;
  @NotNull
  public final ResourceProvider tertiary;
  public boolean dirty;

  public StateBundle(@NotNull NavigationState primary, @NotNull Notifier secondary, @NotNull ResourceProvider tertiary) {
    super();
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }
}
