/*
 * Extends a persistent map from ModelKey to ValueProvider; readLocal by default passes this map
 * and the key to ValueResolvers.read, while implementers supply builder() and createInstance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueBuilderFactory extends PersistentMap<ModelKey<Object>, ValueProvider<Object>>, ValueResolver, LocalValueReader {
   @Override
   default Object readLocal(@NotNull androidx.compose.runtime.e key) {
      return ValueResolvers.read(this, key);
   }

   @NotNull
   ValueBuilder.Builder builder();

    @NotNull
    ValueBuilder createInstance(@NotNull ModelKey key, @NotNull ValueProvider value);
}
