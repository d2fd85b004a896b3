/*
 * Holds the suspended state of ScrollCaptureHandler.requestImage. Its fields keep the pending
 * request, capture area, offsets and result across suspension, and resuming calls requestImage
 * again with this object.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineMetadata(c = "androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback", f = "ComposeScrollCaptureCallback.android.kt", l = {132, 135}, m = "onScrollCaptureImageRequest")
public final class ScrollCaptureRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object pendingRequest;
    public CaptureArea captureArea;
    public int startOffset;
    public int endOffset;
    public Object result;
    public final ScrollCaptureHandler owner;

    public ScrollCaptureRequestContinuation(ScrollCaptureHandler scrollCaptureHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        this.owner = scrollCaptureHandler;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so requestImage reuses this object and
        // its saved fields. That is why the call can pass null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return ScrollCaptureHandler.requestImage(this.owner, null, null, this);
    }
}
