/*
 * Merges a list of camera device state callbacks into one StateCallback that can be handed to the
 * camera API. combine picks the cheapest result: a no-op callback for an empty list, the sole
 * element itself for a one-item list, and otherwise a fan-out object. The fan-out forwards each of
 * the four state events to every kept callback in list order. No-op callbacks are dropped when the
 * fan-out is built, so they cost nothing when events are dispatched.
 */
package com;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraStateCallbacks {
    @NonNull
    public static CameraDevice.StateCallback combine(@NonNull ArrayList callbacks) {
        // Empty input still yields a non-null callback, so callers never need a null check on the
        // result.
        if (callbacks.isEmpty()) {
            return new EmptyStateCallback();
        }
        // With exactly one callback no wrapper is needed, and events reach that callback with no
        // extra dispatch step.
        if (callbacks.size() == 1) {
            return (CameraDevice.StateCallback) callbacks.get(0);
        }
        return new CombinedStateCallback(callbacks);
    }

    public static final class CombinedStateCallback extends CameraDevice.StateCallback {
        /**
         * Filled once from the constructor's list, so later changes to the caller's list do not
         * affect dispatch.
         */
        public final ArrayList callbacks = new ArrayList();

        public CombinedStateCallback(@NonNull ArrayList arrayList) {
            for (CameraDevice.StateCallback stateCallback : (ArrayList<CameraDevice.StateCallback>) arrayList) {
                // EmptyStateCallback instances do nothing, so skipping them keeps the loops short;
                // if every given callback is empty, this list stays empty and each event is
                // ignored.
                if (!(stateCallback instanceof EmptyStateCallback)) {
                    this.callbacks.add(stateCallback);
                }
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onClosed(@NonNull CameraDevice cameraDevice) {
            // Callbacks run in the order they were given; an exception from one stops the later
            // ones from receiving this event.
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onClosed(cameraDevice);
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onDisconnected(@NonNull CameraDevice cameraDevice) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onDisconnected(cameraDevice);
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onError(@NonNull CameraDevice cameraDevice, int i) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onError(cameraDevice, i);
            }
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onOpened(@NonNull CameraDevice cameraDevice) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((CameraDevice.StateCallback) it.next()).onOpened(cameraDevice);
            }
        }
    }

    /**
     * Do-nothing callback returned for empty input, and recognised by CombinedStateCallback so
     * that it can be filtered out.
     */
    public static final class EmptyStateCallback extends CameraDevice.StateCallback {
        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onClosed(@NonNull CameraDevice cameraDevice) {
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onDisconnected(@NonNull CameraDevice cameraDevice) {
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onError(@NonNull CameraDevice cameraDevice, int i) {
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onOpened(@NonNull CameraDevice cameraDevice) {
        }
    }
}
