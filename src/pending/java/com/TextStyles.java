/*
 * Builds a fixed set of text styles from a colour scheme, all computed once in the constructor.
 * Two base styles share the colour scheme and FontDefaults.letterSpacing and differ only in the
 * nZ0 value passed, b or d. Each named style copies one base with two dp values set, the second
 * always larger than the first. The title, body and labelSmall styles come from textBase, while
 * headlineSmall, labelMedium and labelLarge come from labelBase.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextStyles {

   @NotNull
   public final PositionMapper colorScheme;
   @NotNull
   public final PositionRepository titleLarge;
   @NotNull
   public final PositionRepository titleMedium;
   @NotNull
   public final PositionRepository titleSmall;
   @NotNull
   public final PositionRepository bodyLarge;
   @NotNull
   public final PositionRepository bodyMedium;
   @NotNull
   public final PositionRepository bodySmall;
   @NotNull
   public final PositionRepository labelSmall;
   @NotNull
   public final PositionRepository headlineSmall;
   @NotNull
   public final PositionRepository labelMedium;
   @NotNull
   public final PositionRepository labelLarge;

   public TextStyles(@NotNull PositionMapper colorScheme) {
      super();
      this.colorScheme = colorScheme;
      nZ0 labelWeight = nZ0.b;
      Ef2 labelExtras = new Ef2();
      long letterSpacing = FontDefaults.letterSpacing;
      // labelBase gets its own Ef2 instance, separate from the one textBase uses.
      PositionRepository labelBase = new PositionRepository(0L, 0L, labelWeight, colorScheme, letterSpacing, 0, 0L, labelExtras, 16252763);
      nZ0 textWeight = nZ0.d;
      Ef2 textExtras = new Ef2();
      PositionRepository textBase = new PositionRepository(0L, 0L, textWeight, colorScheme, letterSpacing, 0, 0L, textExtras, 16252763);

      // From titleLarge down to labelSmall the first dp value falls through 40, 32, 28, 24, 20, 16
      // and 14, with the second value falling from 48 to 18.
      this.titleLarge = PositionRepository.copy(textBase, 0L, DpUnits.dp(40), null, null, 0L, DpUnits.dp(48), null, null, 16646141);

      this.titleMedium = PositionRepository.copy(textBase, 0L, DpUnits.dp(32), null, null, 0L, DpUnits.dp(40), null, null, 16646141);

      this.titleSmall = PositionRepository.copy(textBase, 0L, DpUnits.dp(28), null, null, 0L, DpUnits.dp(32), null, null, 16646141);

      this.bodyLarge = PositionRepository.copy(textBase, 0L, DpUnits.dp(24), null, null, 0L, DpUnits.dp(28), null, null, 16646141);

      this.bodyMedium = PositionRepository.copy(textBase, 0L, DpUnits.dp(20), null, null, 0L, DpUnits.dp(24), null, null, 16646141);

      this.bodySmall = PositionRepository.copy(textBase, 0L, DpUnits.dp(16), null, null, 0L, DpUnits.dp(20), null, null, 16646141);

      this.labelSmall = PositionRepository.copy(textBase, 0L, DpUnits.dp(14), null, null, 0L, DpUnits.dp(18), null, null, 16646141);

      // The labelBase styles use 16/24, 14/20 and 12/16, so labelLarge is the smallest of the
      // three.
      this.headlineSmall = PositionRepository.copy(labelBase, 0L, DpUnits.dp(16), null, null, 0L, DpUnits.dp(24), null, null, 16646141);

      this.labelMedium = PositionRepository.copy(labelBase, 0L, DpUnits.dp(14), null, null, 0L, DpUnits.dp(20), null, null, 16646141);

      this.labelLarge = PositionRepository.copy(labelBase, 0L, DpUnits.dp(12), null, null, 0L, DpUnits.dp(16), null, null, 16646141);

   }

   @NotNull
   public final PositionRepository getHeadlineSmall() {
      return this.headlineSmall;
   }
}
