/*
 * Immutable list of context menu items, with a shared EMPTY instance built on an empty list.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TextContextMenuData {
   @NotNull
   public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList.a);
   @NotNull
   public final List<ActionItemBase> components;

   public TextContextMenuData(@NotNull List<? extends ActionItemBase> components) {
      this.components = (List<ActionItemBase>) components;
   }

   @Override
   @NotNull
   public final String toString() {
      // Items are joined with a newline and a tab between them, after the class-name prefix.
      return CloudBridgeSettingsCallback.joinWith(')', "TextContextMenuData(components=", CollectionStrings.joinToString(this.components, "\n\t", null, 56));
   }
}
