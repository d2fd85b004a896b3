/*
 * Implements StateRegistry by forwarding each operation to the wrapped ScopedValueMap. canBeSaved
 * goes to the map's filter method, registerProvider to keyedFactories, and performSave and
 * consumeRestored to their namesakes, so every result comes from the map.
 */
package com;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class RestorableRegistryWrapper implements StateRegistry {
   public final ScopedValueMap registry;
   @NotNull
   public final StateHolder filter;

   public RestorableRegistryWrapper(@NotNull ScopedValueMap registry, @NotNull StateHolder filter) {
      this.registry = registry;
      this.filter = filter;
   }

   @Override
   public final boolean canBeSaved(@NotNull Object value) {
      return this.registry.filter(value);
   }

   @Override
   @NotNull
   public final StateRegistry.Entry registerProvider(@NotNull String key, @NotNull Function0<? extends Object> valueProvider) {
      // The returned Entry is whatever keyedFactories gives back, and this wrapper keeps no record
      // of registered keys.
      return this.registry.keyedFactories(key, valueProvider);
   }

   @Override
   @NotNull
   public final Map<String, List<Object>> performSave() {
      return this.registry.performSave();
   }

   @Override
   public final Object consumeRestored(@NotNull String key) {
      return this.registry.consumeRestored(key);
   }
}
