/*
 * Pairs a request with the scope for its response; attempts stays null until something sets it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PendingRequest {

   @NotNull
   public final Request request;

   @NotNull
   public final CoroutineScope2 response;

   public Integer attempts;

   public PendingRequest(@NotNull Request request, @NotNull CoroutineScope2 response) {
      this.request = request;
      this.response = response;
   }
}
