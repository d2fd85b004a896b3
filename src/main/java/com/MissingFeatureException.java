/*
 * Unchecked exception that carries the Play services Feature that was absent and builds its
 * message from that feature on each call.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(@NonNull Feature feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    @NonNull
    public final String getMessage() {
        // String.valueOf turns a null feature into "null", giving "Missing null" rather than
        // throwing.
        String valueOf = String.valueOf(this.feature);
        return "Missing ".concat(valueOf);
    }
}
