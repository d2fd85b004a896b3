/*
 * Implements several unrelated callback interfaces in one class, and the kind field selects
 * behaviour only in create. It checks camera capture results for 3A convergence, passes values
 * through apply, and supplies a single stream extractor. Two static helpers map integer visibility
 * codes to strings.
 */
package com;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.ConvergenceUtils;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class MultiTypeCallback implements CapturePipeline.ResultListener.Checker, JsonFieldAdapter.Callback, Binder2, ListenerSet.Event, ValueProvider, StreamExtractorFactory {
    public final int kind;

    public MultiTypeCallback(int i) {
        this.kind = i;
    }
    /**
     * Codes 2 to 4 map to only_me, friends and everyone, code 1 gives null, and any other code
     * throws NullPointerException.
     */
    public static String toVisibilityKey(int value) {
        switch (value) {
            case 1:
                return null;
            case 2:
                return "only_me";
            case 3:
                return "friends";
            case 4:
                return "everyone";
            default:
                throw null;
        }
    }
    public static void addPadding(androidx.compose.ui.d.a companion, float f, androidx.compose.runtime.b composer, boolean flag) {
        Spacers.Spacer(composer, androidx.compose.foundation.layout.h.k(companion, f));
        composer.U(flag);
    }
    /**
     * Example: computeIndex(2, 3, 1, 4) gives (2 * 3 + 1) * 4 = 28.
     */
    public static int computeIndex(int i, int i2, int i3, int i4) {
        return (i * i2 + i3) * i4;
    }

    /**
     * Takes the same codes as toVisibilityKey but returns upper-case constant names, with code 1
     * giving NONE instead of null.
     */
    public static String toVisibilityConstant(int value) {
        switch (value) {
            case 1:
                return "NONE";
            case 2:
                return "ONLY_ME";
            case 3:
                return "FRIENDS";
            case 4:
                return "EVERYONE";
            default:
                throw null;
        }
    }

    @Override
    public Object apply(Object obj) {
        return (ResultValue) obj;
    }

    @Override
    public boolean check(TotalCaptureResult totalCaptureResult) {
        // A missing capture result counts as not converged.
        if (totalCaptureResult == null) {
            return false;
        }
        Camera2CaptureResult captureResult = new Camera2CaptureResult(totalCaptureResult);
        return ConvergenceUtils.is3AConverged(captureResult, true);
    }

    @Override
    public Object provide() {
        return null;
    }

    @Override
    public Object create(Callback container) {
        // Kind 4 delegates to FirebaseInstallationsRegistrar, and any other kind delegates to
        // TransportRegistrar.
        switch (kind) {
            case 4:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                return TransportRegistrar.b(container);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((JsonWriterHolder) obj).getClass();
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // A new array holding one fresh extractor is returned on each call.
        return new StreamExtractor[]{new SingleStreamExtractor()};
    }

    public MultiTypeCallback(JsonWriterHolder.Factory factory, WriterOptions options) {
        this.kind = 2;
    }
}
