/*
 * Shared ColorProvider2 whose color comes from the ambient content-color local and whose second
 * value is a fixed static from DecimalParser.
 */
package com;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

public final class DefaultColorProvider implements ColorProvider2 {
    @NotNull public static final DefaultColorProvider instance = new DefaultColorProvider();

  @Fp0
  @Override
  public final long contentColor(Composer composer) {
      // Start and end calls must pair so the composer's group stack stays balanced. The fixed key
      // identifies this group across compositions.
      composer.startReplaceGroup(-1844533201);
      ColorUtils contentColor = (ColorUtils) composer.consume(ContentColorLocals.localContentColor);
      composer.endReplaceGroup();
      return contentColor.packedValue;
  }

  @Fp0
  @NotNull
  @Override
  public final jy2 contentShape(Composer composer) {
      composer.startReplaceGroup(-290975286);
      jy2 rippleAlpha = DecimalParser.rippleAlpha;
      composer.endReplaceGroup();
      return rippleAlpha;
  }
}
