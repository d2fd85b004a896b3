/*
 * Creates Typefaces by copying font data from a stream or a resource into a temporary file and
 * loading the font from that path, and picks the font that best matches a requested style. The
 * copy-based methods return null if no temp file is available, if the copy reports failure, or if
 * loading throws a RuntimeException. Style matching reads weight and italic through an accessor
 * interface, and the default accessor takes both straight from each FontInfo.
 */
package com;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FontLoader {

   public FontLoader() {
      new ConcurrentHashMap<>();
   }

   // The font data is written to a temporary file, which is always deleted afterwards.
   public android.graphics.Typeface createFromInputStream(Context context, InputStream stream) {
      File file = FontFileUtils.getTempFile(context);
      if (file == null) {
         return null;
      }
      try {
         if (!FontFileUtils.copyStreamToFile(file, stream)) {
            return null;
         }
         return Typeface.createFromFile(file.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         file.delete();
      }
   }

   /**
    * The path and style arguments are not used; only the resource id selects the data.
    */
   public android.graphics.Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
      File file = FontFileUtils.getTempFile(context);
      if (file == null) {
         return null;
      }
      try {
         if (!FontFileUtils.copyResourceToFile(file, resources, id)) {
            return null;
         }
         return Typeface.createFromFile(file.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         // Runs after the early null return as well, so a failed copy still removes the file.
         file.delete();
      }
   }

   public android.graphics.Typeface createFromFontFamily(Context context, FontResourceParser.FontEntryList entries, Resources resources, int style) {
      throw null;
   }

   public android.graphics.Typeface createFromFontInfo(Context context, @NonNull FontInfo[] fonts, int style) {
      throw null;
   }

   public android.graphics.Typeface createFromFontInfoWithFallback(@NonNull Context context, @NonNull List<FontInfo> fonts, int style) {
      throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
   }

   // Picks the font closest to the requested style; weight differences count double.
   public FontInfo selectClosest(FontInfo[] fonts, int style) {
      StyleAccessor accessor = new DefaultStyleAccessor();
      FontInfo minInfo = null;
      int minScore = Integer.MAX_VALUE;
      // Style bit 1 selects bold, mapped to weight 700 instead of the regular 400, and bit 2
      // selects italic.
      int currWeight = (style & 1) == 0 ? 400 : 700;
      boolean currItalis = (style & 2) != 0;

      for(FontInfo font : fonts) {
         int weight = accessor.getWeight(font);
         boolean check = accessor.isItalic(font) == currItalis;
         // Example: asking for bold italic (style 3) gives a regular upright font 1 + |400 - 700|
         // * 2 = 601, while a bold upright font scores 1.
         int score = (check ? 0 : 1) + Math.abs(weight - currWeight) * 2;
         // The strict comparison keeps the first font among equal scores; an empty array returns
         // null.
         if (minInfo == null || minScore > score) {
            minInfo = font;
            minScore = score;
         }
      }

      return minInfo;
   }

   /**
    * Lets the selection read weight and italic from any item type.
    */
   public interface StyleAccessor<T> {

      int getWeight(T item);

      boolean isItalic(T item);
   }

   public static final class DefaultStyleAccessor implements StyleAccessor<FontInfo> {
      @Override
      public int getWeight(FontInfo font) {
         return font.weight;
      }

      @Override
      public boolean isItalic(FontInfo font) {
         return font.italic;
      }
   }
}
