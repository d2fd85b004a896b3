/*
 * Font callback that, when a typeface arrives, first applies it to the given paint through the
 * parent text appearance and then passes it on to a delegate. Retrieval failures go straight to
 * the delegate.
 */
package com;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TypefaceCallbackWrapper extends FontCallback {
    public final TextAppearanceStyle parentCallback;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    public TypefaceCallbackWrapper(TextAppearanceStyle delegateWrapper, Context context, TextPaint paint, FontCallback callbackWrapper) {
        this.parentCallback = delegateWrapper;
        this.context = context;
        this.paint = paint;
        this.delegate = callbackWrapper;
    }

    @Override 
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override 
    public final void onFontRetrieved(@NonNull Typeface typeface, boolean flag) {
        // The paint is updated before the delegate is called, so the delegate already sees the new
        // typeface applied.
        this.parentCallback.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, flag);
    }
}
