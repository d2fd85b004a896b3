/*
 * Wraps the platform camera manager behind a version-specific implementation and caches camera
 * characteristics per camera id. create chooses the implementation from the SDK level, and
 * getCameraCharacteristics serves cached wrappers under a lock. AvailabilityCallbackWrapper
 * forwards platform availability callbacks to a listener on a caller-supplied executor, as long as
 * its closed flag is false.
 */
package com;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraCompat {
    public final CameraManagerBaseImpl impl;
    /**
     * Keyed by camera id string and guarded by synchronizing on the map itself; it starts with
     * capacity 4.
     */
    public final ArrayMap characteristicsCache = new ArrayMap(4);

    public CameraCompat(CameraManagerBaseImpl baseImpl) {
        this.impl = baseImpl;
    }

    @NonNull
    public static CameraCompat create(@NonNull Context context, @NonNull Handler handler) {
        int i = Build.VERSION.SDK_INT;
        // API 30, 29 and 28 each get their own implementation, built with a null second argument.
        // Below 28 the base implementation gets the handler wrapped in HandlerParams, so for
        // example SDK 27 is the only path that uses the handler.
        return new CameraCompat(i >= 30 ? new CameraManagerApi30Impl(context, null) : i >= 29 ? new CameraManagerApi29Impl(context, null) : i >= 28 ? new CameraManagerApi28Impl(context, null) : new CameraManagerBaseImpl(context, new CameraManagerBaseImpl.HandlerParams(handler)));
    }

    @NonNull
    public final CameraCharacteristicsWrapper getCameraCharacteristics(@NonNull String str) throws CameraException {
        CameraCharacteristicsWrapper characteristics;
        // The lookup and the insert share one lock, so concurrent callers for the same id store at
        // most one wrapper in the cache. The platform query runs while the lock is held.
        synchronized (this.characteristicsCache) {
            characteristics = (CameraCharacteristicsWrapper) this.characteristicsCache.get(str);
            if (characteristics == null) {
                try {
                    characteristics = new CameraCharacteristicsWrapper(this.impl.getCameraCharacteristics(str), str);
                    this.characteristicsCache.put(str, characteristics);
                } catch (AssertionError e) {
                    throw new CameraException(e.getMessage(), e);
                }
            }
        }
        return characteristics;
    }

    /**
     * Operations each version-specific manager implementation provides, with availability
     * callbacks delivered through an executor.
     */
    public interface CameraManagerImpl {
        void registerAvailabilityCallback(@NonNull Executor executor, @NonNull CameraStateMonitor.AvailabilityListener listener);

        @NonNull
        CameraCharacteristics getCameraCharacteristics(@NonNull String str) throws CameraException;

        @NonNull
        Set<Set<String>> getConcurrentCameraIds() throws CameraException;

        void openCamera(@NonNull String str, @NonNull Executor executor, @NonNull CameraDevice.StateCallback stateCallback) throws CameraException;

        void unregisterAvailabilityCallback(@NonNull CameraManager.AvailabilityCallback availabilityCallback);
    }

    /**
     * Turns each platform availability callback into a runnable posted to the executor. Once
     * closed is true, no new runnables are posted.
     */
    public static final class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
        public final CameraStateMonitor.AvailabilityListener callback;
        public final Executor executor;
        /**
         * Guards closed, so the check and the execute call happen together with respect to anyone
         * who sets closed under the same lock.
         */
        public final Object lock = new Object();

        public boolean closed = false;

        public AvailabilityCallbackWrapper(@NonNull Executor executor, @NonNull CameraStateMonitor.AvailabilityListener listener) {
            this.executor = executor;
            this.callback = listener;
        }

        @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
        public final void onCameraAccessPrioritiesChanged() {
            // Holding the lock across the check and execute means a close made under this lock
            // cannot slip in between them.
            synchronized (this.lock) {
                if (!this.closed) {
                    this.executor.execute(new DispatchRunnable(1, this));
                }
            }
        }

        @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
        public final void onCameraAvailable(@NonNull String str) {
            synchronized (this.lock) {
                if (!this.closed) {
                    this.executor.execute(new CameraAvailableRunnable(0, this, str));
                }
            }
        }

        @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
        public final void onCameraUnavailable(@NonNull String str) {
            synchronized (this.lock) {
                if (!this.closed) {
                    this.executor.execute(new CameraUnavailableRunnable(0, this, str));
                }
            }
        }
    }
}
