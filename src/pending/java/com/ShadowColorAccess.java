/*
 * Static pass-throughs that read and write the ambient and spot shadow colors of a RenderNode as
 * packed color ints, one call per property.
 */
package com;

import android.view.RenderNode;

import org.jetbrains.annotations.NotNull;

public final class ShadowColorAccess {
   public static int getAmbientShadowColor(@NotNull RenderNode color) {
      return color.getAmbientShadowColor();
   }

   public static int getSpotShadowColor(@NotNull RenderNode color) {
      return color.getSpotShadowColor();
   }

   public static void setAmbientShadowColor(@NotNull RenderNode color, int value) {
      color.setAmbientShadowColor(value);
   }

   public static void setSpotShadowColor(@NotNull RenderNode color, int value) {
      color.setSpotShadowColor(value);
   }
}
