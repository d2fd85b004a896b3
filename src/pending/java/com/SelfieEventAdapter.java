/*
 * Adapts one owner object to two callback interfaces by casting it to the type each call needs.
 */
package com;

import android.os.Bundle;

public final class SelfieEventAdapter implements CallbackMarker, DoubleTransform {
    public final Object owner;

    public SelfieEventAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final double transform(double d) {
        // Only the method that matches owner's real type works; the other fails with
        // ClassCastException.
        return CurveMath.evaluate((CurveParameters) this.owner, d);
    }

    @Override
    public final void onResult(String str, Bundle bundle) {
        com.ixrevan.sns.internal.features.presentation.preview.selfie.a.a((com.ixrevan.sns.internal.features.presentation.preview.selfie.a) this.owner, str, bundle);
    }
}
