/*
 * Packs five one-argument callbacks into one class. The variant given at construction picks the
 * callback, and the captured object supplies its context. Variant 0 passes a number to a
 * ProgressTracker. Variant 1 always throws a request failure. Variant 2 removes a string key from
 * a scope holder and writes a float. Variant 3 forwards motion events to a TouchHostView. Any
 * other value builds a ScreenshotProvider. Every throwable, checked or not, is rethrown unchanged.
 */
package com;

import android.content.Context;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher extends kotlin.jvm.internal.Lambda implements Function1 {

    /**
     * Chooses the case in invoke; any value outside 0 to 3, negative ones included, takes the
     * default case.
     */
    public final int variant;
    /**
     * Its runtime type must fit the variant (ProgressTracker, RequestData, String, TouchHostView
     * or Context), or invoke throws ClassCastException.
     */
    public final Object captured;


    public LambdaDispatcher(int i, Object obj) {
        super(1);
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    // Any Number is accepted and cut to a long, so 2.9 becomes 2.
                    final long jLongValue = ((Number) obj).longValue();
                    ((ProgressTracker) this.captured).update(jLongValue);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ApiResponse responseBody = (ApiResponse) obj;
                    RequestData requestData = (RequestData) this.captured;
                    // This case never returns normally; the catch below lets the CampaignApiError
                    // through unwrapped.
                    throw new CampaignApiError.RequestFailed(requestData, responseBody);
                }
                case 2: {
                    ScopeHolder scopeHolder = (ScopeHolder) obj;
                    String str = (String) this.captured;
                    PropertyRef<Object>[] properties = BundleWriter.properties;
                    PropertyRef<Object> kProperty = BundleWriter.properties[2];
                    // The delete under SemanticKeys.stringKey runs before the float write of 0.0f.
                    scopeHolder.delete(SemanticKeys.stringKey, str);
                    BundleWriter.writeFloat(scopeHolder, 0.0f);
                    return Unit.INSTANCE;
                }
                case 3: {
                    MotionEvent motionEvent = (MotionEvent) obj;
                    View view = (TouchHostView) this.captured;
                    boolean z;
                    // Masked actions 0 to 6 are down, up, move, cancel, outside, pointer-down and
                    // pointer-up, which take the touch path; others, such as hover or scroll, take
                    // generic motion dispatch.
                    switch (motionEvent.getActionMasked()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            z = view.dispatchTouchEvent(motionEvent);
                            break;
                        default:
                            z = view.dispatchGenericMotionEvent(motionEvent);
                            break;
                    }
                    // The boolean is boxed to fit the Object return type.
                    return z;
                }
                default: {
                    ServiceContainer serviceContainer = (ServiceContainer) obj;
                    File externalFilesDir = ((Context) this.captured).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File file = new File(externalFilesDir, "usabilla_screenshot.jpg");
                    // Looks up RepoHolder in the service container by its class.
                    RepoHolder repoHolder = (RepoHolder) ServiceContainer.resolve(serviceContainer, RepoHolder.class);
                    return new ScreenshotProvider(0);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable covers errors thrown by every case, which leave unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
