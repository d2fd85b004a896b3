/*
 * Immutable pair that holds a list query and a remote service together, both annotated non-null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ServicePair {
  @NotNull
  public final ListQuery cancellable;
  
  @NotNull
  public final RemoteService remoteService;
  
  public ServicePair(@NotNull ListQuery paramListQuery, @NotNull RemoteService paramRemoteService) {
    this.cancellable = paramListQuery;
    this.remoteService = paramRemoteService;
  }
}
