/*
 * Shared stateless ScreenEvent2 implementation exposed through the INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultLoader implements ScreenEvent2 {

  @NotNull public static final DefaultLoader INSTANCE = new DefaultLoader();
}
