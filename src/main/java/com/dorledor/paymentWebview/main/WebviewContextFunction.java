/*
 * Wraps a bound FeatureWebView as a one-argument function from Context to view. Each call casts
 * its argument to Context and returns whatever the receiver's createView builds.
 */
package com.dorledor.paymentWebview.main;

import android.content.Context;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.dorledor.webview.feature.FeatureWebView;

import kotlin.jvm.functions.Function1;

public final class WebviewContextFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The second argument becomes the receiver that invoke casts to FeatureWebView.
     */
    public WebviewContextFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((FeatureWebView) this.receiver).createView((Context) obj);
    }
}
