/*
 * Serves two roles set by its constructor. Built from a camera info and a list, attachCompleter
 * registers a capture callback tied to a future completer. Built from a name and a traced step,
 * execute runs that step inside a system trace section.
 */
package com;

import android.os.Trace;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.ArrayList;

public final class TraceCompleterWrapper implements Object2, FutureBuilder.Attachable {
    public final Object first;
    public final Object second;

    public TraceCompleterWrapper(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public TraceCompleterWrapper(CameraInfo cameraInfo, androidx.camera.view.a aVar, ArrayList arrayList) {
        this.first = cameraInfo;
        this.second = arrayList;
    }

    @Override
    public Object attachCompleter(FutureBuilder.FutureCompleter futureCompleter) {
        final CameraInfo cameraInfo = (CameraInfo) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        // The callback is kept in the list and registered on the direct executor, so it runs on
        // the calling thread. The camera info must also implement CameraInfoInternal.
        final CaptureResultCallback captureCallback = new CaptureResultCallback(futureCompleter, cameraInfo);
        arrayList.add(captureCallback);
        ((CameraInfoInternal) cameraInfo).addSessionCaptureCallback(CameraXExecutors.directExecutor(), captureCallback);
        return "waitForCaptureResult";
    }

    @Override
    public Object execute(Callback callback) {
        String str = (String) this.first;
        TracedStep step = (TracedStep) this.second;
        try {
            Trace.beginSection(str);
            return step.inner.execute(callback);
        } finally {
            Trace.endSection();
        }
    }
}
