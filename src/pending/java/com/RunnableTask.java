package com;

import android.content.Context;
import android.content.Intent;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

import com.appsflyer.internal.AFb1rSDK;

/**
 * One Runnable shape for three different deferred actions, chosen by kind when run. The three
 * Object fields are cast to the types that action needs, so callers must pass arguments that match
 * the kind. Kinds 0 and 1 are handled explicitly, and every other kind value runs the default
 * action.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public RunnableTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.p.c operation = (androidx.fragment.app.p.c) this.first;
                androidx.fragment.app.p.c adjustedOperation = (androidx.fragment.app.p.c) this.second;
                androidx.fragment.app.b.g seekCancelLambda = (androidx.fragment.app.b.g) this.third;
                // Passes the c_4 field of the first two objects and the o and n fields of the
                // third to FragmentTransitionUtil.notifySharedElements.
                FragmentTransitionUtil.notifySharedElements(operation.c_4, adjustedOperation.c_4, seekCancelLambda.o, seekCancelLambda.n);
                return;
            case 1:
                PreviewSurfaceHolder holder = (PreviewSurfaceHolder) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                Timebase timebase = (Timebase) this.third;
                SurfaceRequest surfaceRequest2 = holder.surfaceRequest;
                // An older request that was never serviced is told that no surface will come, so
                // it is not left waiting once it is replaced.
                if (surfaceRequest2 != null && !surfaceRequest2.isServiced()) {
                    holder.surfaceRequest.willNotProvideSurface();
                }
                holder.surfaceRequest = surfaceRequest;
                holder.timebase = timebase;
                // The new request and timebase are stored on the holder before provideSurface is
                // called with true.
                holder.provideSurface(surfaceRequest, timebase, true);
                return;
            default:
                // Calls the static f method of the first object's class with that object, the
                // Context and the Intent.
                AFb1rSDK.f((AFb1rSDK) this.first, (Context) this.second, (Intent) this.third);
                return;
        }
    }
}
