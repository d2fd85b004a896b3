/*
 * Holds one shared character style that leaves text drawing unchanged, usable wherever a span
 * object is required but no styling is wanted.
 */
package com;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

public final class TextStyles2 {

    @NotNull
    public static final NoOpCharacterStyle EmptySpan = new NoOpCharacterStyle();

    public static final class NoOpCharacterStyle extends CharacterStyle {
        NoOpCharacterStyle() {
        }


        /**
         * Left empty so the paint is passed on unmodified.
         */
        @Override
        public final void updateDrawState(TextPaint tp) {
        }
    }

}
