/*
 * DensityScope that also reports a layout direction; isMirrored defaults to false.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface LayoutMirrorable extends DensityScope {

  default boolean isMirrored() {
    return false;
  }

  @NotNull
  LayoutDirection getLayoutDirection();

}
