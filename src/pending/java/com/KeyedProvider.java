/*
 * Style provider that builds a NodeProvider from a state handler and redeclares hashCode.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface KeyedProvider extends DefaultStyleProvider {
  @NotNull
  NodeProvider createProvider(@NotNull StateHandler stateHandler);

  @Override
  int hashCode();
}
