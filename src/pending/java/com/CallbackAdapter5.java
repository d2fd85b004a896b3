/*
 * One holder of two objects serves four unrelated callback interfaces. Each method casts first and
 * second to the types its own interface needs, so an instance only works for the interface whose
 * types it was built with.
 */
package com;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class CallbackAdapter5 implements TaskContinuation2, SurfaceRequest.TransformationInfoListener, Resolver.Provider, io.sentry.m.c {
    public final Object first;
    public final Object second;

    public CallbackAdapter5(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(SentryScope sentryScope) {
        io.sentry.android.core.internal.gestures.d dVar = (io.sentry.android.core.internal.gestures.d) this.first;
        io.sentry.e eVar = (io.sentry.e) this.second;
        // Acts only when the given scope is the very same instance held by the first object.
        if (sentryScope == dVar.e) {
            eVar.w();
        }
    }

    @Override
    public Object continueWith(Task task) {
        Object obj;
        obj = this.first;
        // Forwards the task and the map to the first object, with 0L as the long argument.
        return ((com.google.firebase.remoteconfig.internal.c) obj).b(task, 0L, (HashMap) this.second);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.first, (SurfaceRequest) this.second, transformationInfo);
    }

    @Override
    public Object get() {
        // Resolves the second object with the first object's resolver.
        return ((ResolverSource) this.first).resolver.resolve((ByteContent) this.second);
    }
}
