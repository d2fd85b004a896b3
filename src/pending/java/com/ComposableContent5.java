/*
 * Declares producing a ContentResult from a composer and value, updating with an object, and
 * resetting.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ComposableContent5 {
   @NotNull
   ContentResult provideContent(@NotNull androidx.compose.runtime.ScopeUpdateScope composer, Object v);

   void update(@NotNull Object obj);

   void reset();
}
