/*
 * Opens a camera capture session as one step of a CameraX future chain. apply may first close the
 * sessions held by the session's repository. Under the session lock, it then registers the session
 * in that repository and starts the open through LU2, with a CK wrapper around the camera device.
 * The resulting future is stored in session.h with a QO1 callback attached.
 */
package com;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class CaptureSessionOpener implements AsyncFunction {
    public final PU2 session;
    public final CameraDevice cameraDevice;
    public final IH2 sessionConfiguration;
    public final List deferrableSurfaces;

    public CaptureSessionOpener(PU2 session, CameraDevice cameraDevice, IH2 sessionConfiguration, List deferrableSurfaces) {
        this.session = session;
        this.cameraDevice = cameraDevice;
        this.sessionConfiguration = sessionConfiguration;
        this.deferrableSurfaces = deferrableSurfaces;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final tD1 apply(Object input) {
        PU2 session = this.session;
        CameraDevice cameraDevice = this.cameraDevice;
        IH2 sessionConfiguration = this.sessionConfiguration;
        List deferrableSurfaces = this.deferrableSurfaces;
        List surfaceList = (List) input;
        // When session.v.a is set, every KU2 returned by session.b.a() is closed before the new
        // open starts.
        if (session.v.a) {
            for (KU2 openSession : (ArrayList<KU2>) session.b.a()) {
                openSession.close();
            }
        }
        session.t("start openCaptureSession");
        tD1 failedFuture;
        // session.m is checked under session.a, so the check and the start of the open happen as
        // one step.
        synchronized (session.a) {
            if (!session.m) {
                AN repository = session.b;
                synchronized (repository.b) {
                    repository.e.add(session);
                }
                Handler handler = session.c;
                CK cameraDeviceCompat = new CK(cameraDevice, handler);
                Futures.addCallback(session.h = rI.a(new LU2(session, deferrableSurfaces, cameraDeviceCompat, sessionConfiguration)), new QO1(session), CameraXExecutors.directExecutor());
                // Cancelling the returned future does not cancel session.h, which keeps running
                // with its callback.
                return Futures.nonCancellationPropagating(session.h);
            }
            // With session.m set, callers get a failed future carrying a CancellationException
            // instead of an open.
            failedFuture = Futures.immediateFailedFuture(new CancellationException("Opener is disabled"));
        }
        return failedFuture;
    }
}
