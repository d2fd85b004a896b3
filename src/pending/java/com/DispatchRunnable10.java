/*
 * Runs one of several deferred actions chosen by kind, casting the stored object to the type that
 * case expects. The largest case reads an installation entry, registers or refreshes it with a
 * server, saves the result and notifies listeners. Other cases make a single call on the stored
 * object, tear down a capture session, close an image reader, or post work to the main thread.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.camera.core.Logger;
import androidx.camera.core.SafeCloseImageReaderProxy;

import com.facebook.login.DeviceAuthDialog;

import java.io.IOException;
import java.util.HashSet;

public final class DispatchRunnable10 implements Runnable {
    public final int kind;
    public final Object runnable;

    public DispatchRunnable10(int kind, Object runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // A kind that does not match the stored object's type ends in ClassCastException; any kind
        // outside 0 to 4 takes the default branch.
        switch (this.kind) {
            case 0:
                ((DeviceAuthDialog) this.runnable).B0();
                break;
            case 1:
                InstallationRegistrar registrar = (InstallationRegistrar) this.runnable;
                Object lock = InstallationRegistrar.LOCK;
                InstallationEntry entry;
                // The static LOCK serializes threads in this process and the file lock covers
                // other processes; the finally block releases the file lock even if the read
                // throws.
                synchronized (lock) {
                    AppHandle app = registrar.app;
                    app.checkNotDeleted();
                    ProcessFileLock fileLock = ProcessFileLock.acquire(app.context);
                    try {
                        entry = registrar.store.readEntry();
                    } finally {
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                InstallationEntry updatedEntry;
                // The server calls sit between the two locked sections, so neither lock is held
                // while they run.
                try {
                    // An entry neither in error nor unregistered is treated as registered: a valid
                    // token ends the run without any notification, and an expired one is
                    // refreshed.
                    if (entry.getStatus() != InstallationStore.RegistrationStatus.REGISTER_ERROR && entry.getStatus() != InstallationStore.RegistrationStatus.UNREGISTERED) {
                        if (!registrar.tokenValidator.isExpired(entry)) {
                            return;
                        }
                        updatedEntry = registrar.refreshAuthToken(entry);
                    } else {
                        updatedEntry = registrar.registerWithServer(entry);
                    }
                } catch (InstallationsException e) {
                    registrar.notifyError(e);
                    return;
                }
                // The write takes the same two locks as the read above.
                synchronized (lock) {
                    AppHandle app = registrar.app;
                    app.checkNotDeleted();
                    ProcessFileLock fileLock = ProcessFileLock.acquire(app.context);
                    try {
                        registrar.store.writeEntry(updatedEntry);
                    } finally {
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                synchronized (registrar) {
                    // TextUtils.equals treats two nulls as equal, so listeners fire only when the
                    // installation ID actually changed.
                    if (registrar.idListeners.size() != 0 && !TextUtils.equals(entry.installationId, updatedEntry.installationId)) {
                        for (IdChangeListener listener : (HashSet<IdChangeListener>) registrar.idListeners) {
                            listener.onIdChanged();
                        }
                    }
                }
                // Only a registered entry updates the cached ID, under the registrar's own monitor
                // like the listener set.
                if (updatedEntry.getStatus() == InstallationStore.RegistrationStatus.REGISTERED) {
                    String installationId = updatedEntry.installationId;
                    synchronized (registrar) {
                        registrar.cachedId = installationId;
                    }
                }
                // The final status picks a single notification: error status gives an
                // InstallationsException, a not-generated or migrating entry gives an IOException,
                // and anything else delivers the entry.
                if (updatedEntry.getStatus() == InstallationStore.RegistrationStatus.REGISTER_ERROR) {
                    registrar.notifyError(new InstallationsException());
                } else {
                    InstallationStore.RegistrationStatus status = updatedEntry.status;
                    if (status == InstallationStore.RegistrationStatus.NOT_GENERATED || status == InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION) {
                        registrar.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    } else {
                        registrar.notifyEntry(updatedEntry);
                    }
                }
                break;
            case 2:
                CaptureProcessingSession session = (CaptureProcessingSession) this.runnable;
                // The session id is logged before the processor tears the session down.
                Logger.d("ProcessingCaptureSession", "== deInitSession (id=" + session.sessionId + ")");
                session.sessionProcessor.deInitSession();
                break;
            case 3:
                ((SafeCloseImageReaderProxy) this.runnable).safeClose();
                break;
            case 4:
                com.ixrevan.sns.internal.core.domain.facedetector.a.b((com.ixrevan.sns.internal.core.domain.facedetector.a) this.runnable);
                break;
            default:
                // The metrics object goes to a new runnable posted to the main looper, so that
                // work runs later on the main thread.
                io.sentry.android.core.performance.d metrics = (io.sentry.android.core.performance.d) this.runnable;
                new Handler(Looper.getMainLooper()).post(new SwitchRunnable(6, metrics));
                break;
        }
    }
}
