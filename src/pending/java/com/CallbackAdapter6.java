/*
 * One adapter object serves several callback interfaces, each method casting the held target to
 * the type it needs and forwarding to it. Only onResult looks at kind; every other method assumes
 * the caller paired the adapter with a matching target, and a mismatch surfaces as a
 * ClassCastException. The second constructor fixes kind at 7 and keeps only the scope.
 */
package com;

import android.os.Bundle;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.media3.common.Metadata;

import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.Map;

public final class CallbackAdapter6 implements JsonFieldAdapter.Callback, ResultListener4, CodecSelector.ScoreProvider, ImageReaderProxy.OnImageAvailableListener,
        SurfaceRequest.TransformationInfoListener, CallbackMarker2, CallbackMarker3 {
    public final int kind;
    public final Object target;

    public CallbackAdapter6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        SNSLiveness3dFaceFragment.a((SNSLiveness3dFaceFragment) this.target, (Map) result);
    }

    @Override
    public void configureScope(io.sentry.e hint) {
        SentryScope sentryScope = (SentryScope) this.target;
        hint.H(new com.appsflyer.internal.a(sentryScope, hint));
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Observer) listener).onMetadata((Metadata) this.target);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        MetadataImageReader.b((MetadataImageReader) this.target, imageReaderProxy);
    }

    @Override
    public void onResult(String requestKey, Bundle bundle) {
        // Kind 1 forwards to a FragmentResultHandler target; any other kind treats the target as
        // the activity.
        switch (kind) {
            case 1:
                ((FragmentResultHandler) this.target).invoke(requestKey, bundle);
                break;
            default:
                SNSAppActivity.b((SNSAppActivity) this.target, requestKey, bundle);
        }
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        ((PreviewTransformHolder) this.target).transformationInfo = transformationInfo;
    }

    @Override
    public int getScore(Object codec) {
        androidx.media3.common.Format aVar = (androidx.media3.common.Format) target;
        CodecInfo codecInfo = (CodecInfo) codec;
        String id = codecInfo.mimeType;
        // Scores 1 only when the codec's mimeType equals either the format's m or CodecSelector's
        // alternative type and the codec accepts the format; otherwise 0, so a codec whose type
        // matches but which fails isFormatSupported still scores 0.
        return !id.equals(aVar.m) && !id.equals(CodecSelector.alternativeMimeType(aVar)) ? 0 : codecInfo.isFormatSupported(aVar, false) ? 1 : 0;
    }

    public CallbackAdapter6(ActivityLifecycleIntegration integration, SentryScope sentryScope) {
        this.kind = 7;
        this.target = sentryScope;
    }
}
