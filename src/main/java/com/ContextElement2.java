/*
 * A coroutine context element that resolves a value; every implementation shares one key instance,
 * so a context holds at most one such element.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ContextElement2 extends kotlin.coroutines.CoroutineContext.Element {

  @NotNull
  @Override
  default Key<?> getKey() {
    return ElementKey.INSTANCE;
  }

  Object resolve();

  final class ElementKey implements Key<ContextElement2> {
    public static final ElementKey INSTANCE = new ElementKey();
  }
}
