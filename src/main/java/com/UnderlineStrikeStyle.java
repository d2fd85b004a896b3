package com;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

/**
 * Character style for underline and/or strikethrough.
 *
 * @property underline Whether to apply an underline
 * @property strikeThrough Whether to apply a strikethrough
 */
public final class UnderlineStrikeStyle extends CharacterStyle {

   public final boolean underline;
   public final boolean strikeThrough;


    public UnderlineStrikeStyle(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    /**
     * Always sets both flags, so a false value clears any underline or strikethrough already on
     * the paint.
     */
    @Override
    public final void updateDrawState(@NotNull TextPaint tp) {
        tp.setUnderlineText(underline);
        tp.setStrikeThruText(strikeThrough);
    }
}
