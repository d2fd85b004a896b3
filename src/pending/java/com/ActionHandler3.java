/*
 * Packs eight unrelated one-argument callbacks into one class, choosing the body by kind. Each
 * branch casts the stored target and the invoke argument to the types it needs, so the kind and
 * target given to the constructor must match; a mismatch fails with ClassCastException. Most
 * branches return Unit, but kind 4 returns a new ScreenModel, kind 5 a new ChildHolder and kind 2
 * returns true.
 */
package com;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.dorledor.more.ui.biometry.BiometryDelegate.FunctionDelegateListener;
import com.dorledor.webview.feature.FeatureWebView;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler3 implements Function1 {

    public final int kind;
    public final Object target;

    public ActionHandler3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {

        switch (kind) {
            case 4: {
                final ParentState parentState = (ParentState) this.target;
                final ScreenModel r = (ScreenModel) input;
                // Copies the model so that its state records, for each of the two requests,
                // whether it is an AllRequest, and its content holds the parent result's data; the
                // target must be a ParentState.Result or the cast throws.
                return ScreenModel.copy(r, ScreenStateHelper.copy(r.state, false,
                        r.primaryRequest instanceof AlertsRequest.AllRequest,
                        r.secondaryRequest instanceof AlertsRequest.AllRequest,
                        2), null, null, new AlertsRequest.Content<ScreenModel.Payload>(new ScreenModel.Payload(((ParentState.Result) parentState).data)), 6);
            }

            case 5: {
                final ParentHolder holder = (ParentHolder) this.target;
                final ScreenState3 screenState = (ScreenState3) input;
                // The result depends only on the holder; the input only has to be castable to
                // ScreenState3.
                return new ChildHolder(holder);
            }

            case 3: {
                FeatureWebView webView = (FeatureWebView) this.target;
                final FetchResult hx = (FetchResult) input;
                final Uri uri;
                // A failed fetch leaves uri null, which reaches the chooser callback as null
                // rather than as a one-element array.
                if (hx instanceof FetchResult.FetchSuccess) {
                    uri = ((FetchedUri) ((FetchResult.FetchSuccess) hx).value).uri;
                } else {
                    uri = null;
                }

                final FileChooserCallback chooser = webView.webChromeClient;
                if (chooser != null) {
                    final ValueCallback callback = chooser.callback;
                    if (callback != null) {
                        callback.onReceiveValue(uri != null ? new Uri[] { uri } : null);
                    }
                    // The callback is cleared after delivery, so a later result for the same
                    // chooser finds nothing to call and each pending callback gets at most one
                    // value from here.
                    chooser.callback = null;
                }

                return Unit.INSTANCE;
            }

            case 1: {
                final SerializerWrapper wrapper = (SerializerWrapper) this.target;
                final ElementRegistry registry = (ElementRegistry) input;
                final Serializer serializer = wrapper.serializer;
                Descriptor descriptor;
                List<Annotation> annotations;
                // Annotations come from the serializer's descriptor only when both exist;
                // otherwise the registry gets the empty list, never null.
                if (serializer != null && (descriptor = serializer.getDescriptor()) != null) {
                    annotations = descriptor.getAnnotations();
                } else {
                    annotations = null;
                }
                registry.annotations = annotations == null ? EmptyList.INSTANCE : annotations;
                return Unit.INSTANCE;
            }

            case 0: {
                final FunctionDelegateListener listener = (FunctionDelegateListener) this.target;
                final String s = (String) input;
                // The input string is not passed on; the listener always receives the shared
                // CallbackArgs instance.
                listener.onResult(CallbackArgs.INSTANCE);
                return Unit.INSTANCE;
            }

            case 2: {
                DateSelector selector = (DateSelector) this.target;
                final DateBound bound = (DateBound) input;

                // The bound's value is applied between the selector's current start and end dates,
                // and the branch then returns true whatever the outcome.
                DateSelector.applyBound(selector.startDate, bound.value, selector.endDate);

                return true;

            }

            case 6: {
                ScreenshotListener listener = (ScreenshotListener) this.target;
                final ContentDrawScope contentDrawScope = (ContentDrawScope) input;

                final Drawable2 drawable2 = listener.drawable;
                // The layer is built around the listener and its onScreenshotDone(Bitmap) method
                // and is handed to the drawable as its callback.
                final GraphicsLayer graphicsLayer = new GraphicsLayer(
                        1,
                        listener,
                        ScreenshotListener.class,
                        "onScreenshotDone",
                        "onScreenshotDone(Landroid/graphics/Bitmap;)V", 0
                );

                // The callback is set before drawing into the given scope; after drawing, the
                // listener's inProgress state is set to false.
                drawable2.setCallback(contentDrawScope, graphicsLayer);
                drawable2.draw(contentDrawScope);

                ((SnapshotState) listener.inProgress).setValue(Boolean.FALSE);

                return Unit.INSTANCE;
            }

            default: {
                final ResultCollector collector = (ResultCollector) this.target;
                final ValueResult wg = (ValueResult) input;
                // The value is read with the false flag and handed to the collector before the
                // result is released, so the release must stay after the read.
                collector.collect(DigitCounter.read(wg, false));
                wg.release();

                return Unit.INSTANCE;
            }
        }

    }

}
