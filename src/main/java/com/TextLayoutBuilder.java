/*
 * Collects options for an Android StaticLayout and builds it in one call. It ellipsizes
 * single-line text and switches right-to-left single-line text to opposite alignment, then hands
 * the text, range and settings to StaticLayout.Builder.
 */
package com;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {

  public final TextPaint paint;
  public final int width;

  public CharSequence text;
  public int end;
  public boolean isRtl;
  public Layout.Alignment alignment;
  public int maxLines;
  public float lineSpacingMultiplier;
  public TextUtils.TruncateAt ellipsize;

  public int hyphenationFrequency;

  public boolean includePad;

  public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
    this.text = text;
    this.paint = paint;
    this.width = width;

    // end starts at the full length and is later clamped to the ellipsized text, which may be
    // shorter.
    this.end = text.length();
    this.alignment = Layout.Alignment.ALIGN_NORMAL;
    this.maxLines = Integer.MAX_VALUE;
    this.lineSpacingMultiplier = 1.0f;
    // 1 is Layout.HYPHENATION_FREQUENCY_NORMAL; it is applied only when maxLines is above 1.
    this.hyphenationFrequency = 1;

    this.includePad = true;
    this.ellipsize = null;
  }

  public final StaticLayout build() throws BuildException {
    if (text == null) text = "";

    // A negative width is clamped to 0 before ellipsizing and layout.
    final int width = Math.max(0, this.width);
    CharSequence text = this.text;
    if (maxLines == 1) {
      text = TextUtils.ellipsize(text, paint, width, ellipsize);
    }
    // Ellipsizing can shorten the text, so end is clamped to its new length; for example, end 40
    // on text cut to 12 chars becomes 12. The field itself is overwritten.
    this.end = Math.min(text.length(), end);

    // Single-line right-to-left text is aligned to the opposite edge
    if (isRtl && maxLines == 1) {
      // This writes the alignment field, so every later build keeps ALIGN_OPPOSITE.
      this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
    }

    StaticLayout.Builder builder =
        StaticLayout.Builder.obtain(text, 0, end, paint, width)
            .setAlignment(alignment)
            .setIncludePad(includePad)
            .setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

    if (ellipsize != null) {
      builder.setEllipsize(ellipsize);
    }

    builder.setMaxLines(maxLines);

    if (lineSpacingMultiplier != 1.0f) {
      builder.setLineSpacing(0, lineSpacingMultiplier);
    }

    if (maxLines > 1) {
      builder.setHyphenationFrequency(hyphenationFrequency);
    }

    return builder.build();
  }

  public static final class BuildException extends Exception {}
}
