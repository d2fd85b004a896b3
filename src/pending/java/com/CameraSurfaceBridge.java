/*
 * Gathers several unrelated callbacks in one class: it forwards camera preview surface requests,
 * matches four-byte frame ids, reads the app's ApplicationInfo, supplies extractor initializers
 * and forwards component registration. Two static helpers sit beside them: one adds a pair of
 * surface configs to a combination, the other reads a string resource inside a Compose replace
 * group. None of the methods keep state between calls.
 */
package com;

import android.content.Context;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.internal.CameraUseCaseAdapter;

import com.google.firebase.datatransport.TransportRegistrar;

public final class CameraSurfaceBridge implements Preview.SurfaceProvider, JsonFieldAdapter.Callback, ListenerNotifier.Event, Binder2, ExtractorProvider, io.sentry.android.core.util.a.a_2 {
    public static void addSurfaceConfigPair(SurfaceConfig.ConfigType firstType, SurfaceConfig.ConfigSize firstSize,
                                             SurfaceCombination target,
                                             SurfaceConfig.ConfigType secondType, SurfaceConfig.ConfigSize secondSize) {
        target.addSurfaceConfig(SurfaceConfig.create(firstType, firstSize));
        target.addSurfaceConfig(SurfaceConfig.create(secondType, secondSize));
    }

    public static String composeStringResource(androidx.compose.runtime.Composer composer, int key, int resId,
                                                androidx.compose.runtime.Composer resSource, boolean invalidate) {
        // The replace group is opened under key before the string is read through resSource.
        composer.startReplaceGroup(key);
        String str = StringResources.getString(resId, resSource);
        composer.U(invalidate);
        return str;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    // Matches the "COMM" and "MLLT" frame ids; for version 2 only the first three bytes are compared.
    @Override
    public boolean isCmmOrLlmSignature(int target, int b0, int b1, int b2, int b3) {
        // Example: bytes 67, 79, 77, 0 fail for target 3 but match for target 2, since b3 is then
        // ignored.
        return (b0 == 67 && b1 == 79 && b2 == 77 && (b3 == 77 || target == 2)) || (b0 == 77 && b1 == 76 && b2 == 76 && (b3 == 84 || target == 2));
    }

    @Override
    public Object c(Context context) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA, so the info carries the manifest
            // meta-data; any failure, including a missing package, yields null.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public Extractor[] createInitializers() {
        // Builds a new one-element array on each call, holding a single DefaultInitializer.
        return new Extractor[]{new DefaultInitializer()};
    }

    @Override
    public void invoke(Object obj) {
        ((Cancelable) obj).getClass();
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return TransportRegistrar.c(container);
    }
}
