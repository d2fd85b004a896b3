/*
 * Converts the graphics layer's image and config codes into Android Bitmap types. toBitmap only
 * works on PlatformImage, which already holds a Bitmap, and throws for any other image.
 */
package com;

import android.graphics.Bitmap;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class BitmapUtils {

  @NotNull
  public static final Bitmap toBitmap(@NotNull GraphicsImage $this$asAndroidBitmap) {
    if ($this$asAndroidBitmap instanceof PlatformImage) {
      return ((PlatformImage) $this$asAndroidBitmap).bitmap;
    }
    throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
  }

  @NotNull
  public static final Bitmap.Config toBitmapConfig(int $this$asAndroidBitmapConfig) {
    // Codes 0 to 2 map on every API level. Codes 3 and 4 map only on API 26 and up, where RGBA_F16
    // and HARDWARE exist. Below API 26, and for any unknown code, the result falls back to
    // ARGB_8888.
    if ($this$asAndroidBitmapConfig == 0) {
      return Bitmap.Config.ARGB_8888;
    } else if ($this$asAndroidBitmapConfig == 1) {
      return Bitmap.Config.ALPHA_8;
    } else if ($this$asAndroidBitmapConfig == 2) {
      return Bitmap.Config.RGB_565;
    } else if (Build.VERSION.SDK_INT >= 26 && $this$asAndroidBitmapConfig == 3) {
      return Bitmap.Config.RGBA_F16;
    } else if (Build.VERSION.SDK_INT >= 26 && $this$asAndroidBitmapConfig == 4) {
      return Bitmap.Config.HARDWARE;
    }
    return Bitmap.Config.ARGB_8888;
  }
}
