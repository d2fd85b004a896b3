/*
 * Shared stateless Policy implementation exposed through the INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPolicy2 implements Policy {

  @NotNull public static final DefaultPolicy2 INSTANCE = new DefaultPolicy2();
}
