/*
 * Text span that sets one typeface on the paint both when text is measured and when it is drawn,
 * so measured widths match the rendered glyphs.
 */
package com;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class TypefaceSpan extends MetricAffectingSpan {
   @NotNull
   public final Typeface typeface;

   public TypefaceSpan(@NotNull Typeface typeface) {
      this.typeface = typeface;
   }

   @Override
   public final void updateDrawState(@NotNull TextPaint paint) {
      paint.setTypeface(this.typeface);
   }

   @Override
   public final void updateMeasureState(@NotNull TextPaint paint) {
      paint.setTypeface(this.typeface);
   }
}
