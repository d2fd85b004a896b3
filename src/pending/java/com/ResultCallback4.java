/*
 * A result callback whose onStart hook does nothing by default; implementers must supply onResult.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback4 extends NodeProvider {
   default void onStart() {}

   void onResult(@NotNull ResultValue result);
}
