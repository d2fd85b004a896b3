/*
 * Sets a Compose state flag to true once a WebView reports that its visual state callback has
 * completed.
 */
package com;

import androidx.compose.runtime.MutableState;
import android.webkit.WebView;

public final class WebViewVisualStateCallback extends WebView.VisualStateCallback {
    public final MutableState<Boolean> completion;

    public WebViewVisualStateCallback(MutableState<Boolean> mutableState) {
        this.completion = mutableState;
    }

    @Override
    public final void onComplete(long j) {
        // The request id j is ignored; any completion sets true.
        this.completion.setValue(true);
    }
}
