/*
 * Touch listener that stops the web view's ancestors from intercepting a gesture from press until
 * release, returning false so the event still reaches the view.
 */
package com;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ParentTouchInterceptor implements View.OnTouchListener {
    public final ObservableWebView webView;

    public ParentTouchInterceptor(ObservableWebView observableWebView) {
        this.webView = observableWebView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ViewGroup viewGroup = this.webView;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; every other action leaves the setting
        // unchanged.
        if (action != 0) {
            if (action == 1) {
                viewGroup.requestDisallowInterceptTouchEvent(false);
            }
        } else {
            viewGroup.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
