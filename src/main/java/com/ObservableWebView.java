/*
 * A WebView subclass that holds one replaceable callback, taking a Boolean and returning a
 * Boolean, which callers read and replace through the getter and setter; the constructors only
 * pass their arguments on to WebView.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ObservableWebView extends WebView {
    public static final int initMarker;
    @NotNull
    public Function1<? super Boolean, Boolean> renderProcessGoneHandler;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @NotNull
    public final Function1<Boolean, Boolean> getOnRenderProcessGone() {
        // The cast only narrows the stored wildcard type, so this returns the same object that the
        // setter last stored.
        return (Function1<Boolean, Boolean>) this.renderProcessGoneHandler;
    }

    public final void setOnRenderProcessGone(@NotNull Function1<? super Boolean, Boolean> function1) {
        this.renderProcessGoneHandler = function1;
    }

    static {
        initMarker = 0;
    }
}
