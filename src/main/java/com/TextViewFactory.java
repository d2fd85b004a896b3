/*
 * Builds a TextView for a given Context and gives it the stored typeface and text color, limited
 * to a single line.
 */
package com;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextViewFactory implements Function1 {
    public final Typeface typeface;
    public final int textColor;

    public TextViewFactory(Typeface typeface, int textColor) {
        this.typeface = typeface;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object viewCtx) {
        // The argument must be a Context; any other type fails the cast with ClassCastException.
        Context viewContext = (Context) viewCtx;
        TextView textView = new TextView(viewContext);
        textView.setTypeface(this.typeface);
        textView.setTextColor(this.textColor);
        textView.setSingleLine(true);
        textView.setMaxLines(1);
        // Text too long for the one line is shortened with an ellipsis in the middle, so its start
        // and end both stay visible.
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        return textView;
    }
}
