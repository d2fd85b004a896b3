/*
 * Future callback that, when the awaited future completes, resets the e_3 field of its view object
 * to null. On failure it also removes each held session capture callback from the camera info and
 * empties that list.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.ArrayList;
import java.util.List;

public final class CaptureCallbackRemover implements FutureCallback<Void> {

    /**
     * Typed Object because the two constructors store different types here.
     */
    public final Object view;

    /**
     * For each entry, this constructor adds a ValueList of the entry's config values to callbacks
     * and adds source.create() to an ArrayList held in cameraInfo.
     */
    public CaptureCallbackRemover(List list) {
        this.view = list;
        this.callbacks = new ArrayList(list.size());
        this.cameraInfo = new ArrayList(list.size());
        int i = 0;
        while (i < list.size()) {
            EntryConfig config = ((ConfigEntry) list.get(i)).config;
            this.callbacks.add(new ValueList((List) config.values));
            ValueSource source = ((ConfigEntry) list.get(i)).source;
            ((ArrayList) this.cameraInfo).add(source.create());
            i++;
        }
    }

    public final ArrayList callbacks;
    public final Object cameraInfo;

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public final void onFailure(@NonNull Throwable th) {
        ((androidx.camera.view.a) this.view).e_3 = null;
        ArrayList arrayList = this.callbacks;
        // With no callbacks held, only the view field is reset.
        if (arrayList.isEmpty()) {
            return;
        }
        for (CameraCaptureCallback callback : (ArrayList<CameraCaptureCallback>) arrayList) {
            ((CameraInfoInternal) ((CameraInfo) this.cameraInfo)).removeSessionCaptureCallback(callback);
        }
        // The list is emptied after removal, so a later call has nothing left to remove.
        arrayList.clear();
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public final void onSuccess(Void r1) {
        ((androidx.camera.view.a) this.view).e_3 = null;
    }

    /**
     * Stores the given camera info, view object and callback list directly.
     */
    public CaptureCallbackRemover(CameraInfo cameraInfo, androidx.camera.view.a aVar, ArrayList arrayList) {
        this.view = aVar;
        this.callbacks = arrayList;
        this.cameraInfo = cameraInfo;
    }
}
