/*
 * Builds three shared ComposedItemsProvider presets, each joining two component objects. The
 * integer constructor arguments are passed through as given.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PresetHolder {
   @NotNull
   public static final ComposedItemsProvider primary;
   @NotNull
   public static final ComposedItemsProvider secondary;
   @NotNull
   public static final ComposedItemsProvider tertiary;

   static {
      DefaultKeyProvider defaultKeyProvider = new DefaultKeyProvider();
      PrimaryKeyProvider primaryKeyProvider = new PrimaryKeyProvider(4);
      primary = new ComposedItemsProvider(defaultKeyProvider, primaryKeyProvider);
      DefaultEnumEntriesProvider entriesProvider = new DefaultEnumEntriesProvider(3, (byte) 0);
      SecondaryKeyProvider secondaryKeyProvider = new SecondaryKeyProvider(3);
      secondary = new ComposedItemsProvider(entriesProvider, secondaryKeyProvider);
      TertiaryKeyProvider tertiaryKeyProvider = new TertiaryKeyProvider(1);
      PairFormatter pairFormatter = new PairFormatter(6);
      tertiary = new ComposedItemsProvider(tertiaryKeyProvider, pairFormatter);
   }
}
