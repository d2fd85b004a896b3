/*
 * Packs two unrelated callbacks into one Function1 chosen by kind, and reads the three captured
 * objects differently in each branch. Kind 0 takes a Context and builds a WebView with JavaScript
 * and DOM storage on. Its client reports page loads to a MutableState and routes URIs to the view
 * model's handleDeeplinks; the view is saved on the destination and loads the destination's URL.
 * Any other kind takes a pointer change, feeds it to a motion tracker, works out each axis's
 * velocity against the maximum fling speed, clears the tracker and offers the result to a fling
 * channel.
 */
package com;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pellaza.bloomreach.webview.BloomreachWebViewDestination;
import com.pellaza.bloomreach.webview.NavigationUriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DispatchLambda5 implements Function1 {
    final public int kind;
    final public Object primary;
    final public Object secondary;
    final public Object tertiary;

    public DispatchLambda5(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    @NotNull
    public final Object invoke(@NotNull Object obj) {
        Object third_pane = tertiary;
        Object second_pane = secondary;
        Object first_pane = primary;
        switch(kind) {
            case 0:
            {
                WebView view = new WebView((Context)obj);
                WebSettings settings = view.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                PageLoadListener loadListener = new PageLoadListener(3, (androidx.compose.runtime.MutableState)third_pane);
                NavigationUriHandler uriHandler = new NavigationUriHandler(1, (StoreReviewViewModel)first_pane, StoreReviewViewModel.class, "handleDeeplinks", "handleDeeplinks(Landroid/net/Uri;)Z", 0);
                WebViewClient webViewClient = new DeeplinkWebViewClient(loadListener, uriHandler);
                view.setWebViewClient(webViewClient);
                BloomreachWebViewDestination destination = (BloomreachWebViewDestination)second_pane;
                // The destination keeps a reference to the view it is about to load.
                destination.webView = view;
                String url = destination.url;
                view.loadUrl(url);
                return view;
            }
            default:
            {
                MotionState tracker = (MotionState)first_pane;
                AxisState endAxis = tracker.end;
                AxisState startAxis = tracker.start;
                PointerInputScope scope = (PointerInputScope)second_pane;
                FlingCollector flingCollector = (FlingCollector)third_pane;
                GeneralUtils.addPointerInputChange(tracker, (PointerChange)obj, 0L);
                float maxVelocity = scope.getViewConfiguration().getMaximumFlingVelocity();
                // The same limit is used on both axes, packed into one long as an x,y pair.
                long maxVelocity2D = VelocityUtils.pack(maxVelocity, maxVelocity);
                // A limit that is not positive only logs a warning; the work goes on with that
                // value.
                if (!(Velocity.getX(maxVelocity2D) > 0.0f) || !(Velocity.getY(maxVelocity2D) > 0.0f)) {
                    String specified = Velocity.toDisplayString(maxVelocity2D);
                    StringBuilder sb = new StringBuilder("maximumVelocity should be a positive value. You specified=");
                    sb.append(specified);
                    String msg = sb.toString();
                    Checks.warn(msg);
                }
                float maxX = Velocity.getX(maxVelocity2D);
                float vX = startAxis.decay(maxX);
                float maxY = Velocity.getY(maxVelocity2D);
                float vY = endAxis.decay(maxY);
                long settledVelocity = VelocityUtils.pack(vX, vY);
                // Histories, sizes and the timestamp are cleared after reading, so the next
                // gesture starts from an empty tracker.
                ArrayUtils.recycle(startAxis.history, null);
                startAxis.size = 0;
                ArrayUtils.recycle(endAxis.history, null);
                endAxis.size = 0;
                tracker.timestamp = 0L;
                SendChannel channel = flingCollector.channel;
                // With no channel the computed velocity is discarded.
                if (channel != null) {
                    FlingSpec.Config flingDefaults = FlingSpec.DEFAULT;
                    float velocityX = Velocity.getX(settledVelocity);
                    // A NaN component becomes 0, e.g. a velocity of (NaN, 120) is sent as (0,
                    // 120).
                    if (Float.isNaN(velocityX)) {
                        velocityX = 0.0f;
                    }
                    float velocityY = Velocity.getY(settledVelocity);
                    if (Float.isNaN(velocityY)) {
                        velocityY = 0.0f;
                    }
                    long packed = VelocityUtils.pack(velocityX, velocityY);
                    FlingResult result = new FlingResult.Delta(packed);
                    channel.trySend(result);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
