/*
 * Passes 23 to its encoder base and owns two separate command buffers, one named for pending
 * requests and one for active ones.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConnectionManager extends AbstractEncoder {

  public ConnectionManager() {
    super(23);
  }

  @NotNull
  public final CommandBuffer pendingRequests = new CommandBuffer();
  @NotNull
  public final CommandBuffer activeRequests = new CommandBuffer();
}
