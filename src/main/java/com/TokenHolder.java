/*
 * Immutable carrier of one non-null token string, usable wherever a TokenSource is expected.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TokenHolder implements TokenSource {
  @NotNull
  public final String token;
  
  public TokenHolder(@NotNull String paramString) { this.token = paramString; }
}
