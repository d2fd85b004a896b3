/*
 * Two static helpers: one wraps a Typeface in a new TypefaceSpan, the other casts its argument to
 * ImageDecoder.Source.
 */
package com;

import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpans {
    public static TypefaceSpan newTypefaceSpan(Typeface typeface) {
            return new TypefaceSpan(typeface);
    }

    public static void castToImageDecoderSource(Object o) {
        ImageDecoder.Source source = (ImageDecoder.Source) o;
    }

}
