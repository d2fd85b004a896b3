/*
 * Runnable with two jobs, chosen by the constructor used. Kind 0 completes a service connection
 * while holding the connection's lock: a null binder fails it, and a proxy that cannot be built
 * fails it with the exception message. On success it stores the proxy, sets state to 2 and posts a
 * notifier to the host executor. Kind 1 hands an upload to the measurement service after checking
 * that the service is initialized, running on its worker thread and ready.
 */
package com;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzr;

public final class ServiceConnectionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final IBinder binder;

    public ServiceConnectionTask(ServiceConnectionState serviceConnection, IBinder service) {
        this.kind = 0;
        this.target = serviceConnection;
        this.binder = service;
    }

    public ServiceConnectionTask(MeasurementServiceBinder service, zzr uploadData) {
        this.kind = 1;
        this.target = uploadData;
        // The measurement binder is stored in the IBinder field, and run casts it back.
        this.binder = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ServiceConnectionState connection = (ServiceConnectionState) target;
                IBinder bindService = binder;
                // Holding the connection's monitor keeps the null check, the proxy assignment and
                // the state change together for any other code that synchronizes on the same
                // connection.
                synchronized (connection) {
                    if (bindService == null) {
                        connection.fail("Null service connection");
                    } else {
                        try {
                            connection.service = new RemoteServiceProxy(bindService);
                        } catch (RemoteException e) {
                            connection.fail(e.getMessage());
                            // On this failure the state assignment and the notifier are both
                            // skipped.
                            return;
                        }
                        connection.state = 2;
                        // The notifier runs on the host executor, and only after state has been
                        // set to 2.
                        connection.host.executor.execute(new ConnectedNotifier(connection));
                    }
                }
                return;
            }
            default: {
                MeasurementServiceBinder service = (MeasurementServiceBinder) binder;
                MeasurementService measurementService = service.service;
                // These three checks run in this order before any work is done on the upload.
                measurementService.verifyInitialized();
                measurementService.getWorker().checkOnThread();
                measurementService.verifyReady();
                zzr upload = (zzr) target;
                // Field a of the upload must be non-empty; after that, prepare and then process
                // run, in that order.
                Preconditions.checkNotEmpty(upload.a);
                measurementService.prepare(upload);
                measurementService.process(upload);
                return;
            }
        }
    }
}
