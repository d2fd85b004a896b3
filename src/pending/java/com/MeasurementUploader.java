/*
 * Queues measurement batch uploads on the host's task queue and reports whether a connected
 * network exists. uploadBatch parses the URL, serializes the payload and enqueues an UploadTask
 * carrying the app id, URL, bytes, headers and callback. A URL that cannot be parsed is logged
 * instead of thrown.
 */
package com;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class MeasurementUploader extends BaseComponent2 {
    public MeasurementUploader(MeasurementService measurementService) {
        super(measurementService);
    }

    @Override
    public final void onInitialize() {
    }

    public final void uploadBatch(String appId, UploadRequest metaData, Payload request, UploadCallback callback) {
        String string = metaData.url;
        MeasurementHost measurementHost = this.host;
        checkState();
        checkInitialized();
        try {
            // A malformed string raises URISyntaxException, and a relative URI makes toURL throw
            // IllegalArgumentException. Either way the catch logs and nothing is enqueued, and the
            // callback is not handed on. A null url throws NullPointerException, which is not
            // caught.
            URL url = new URI(string).toURL();
            this.service.checkServiceReady();
            byte[] bytes = request.toByteArray();
            TaskQueue taskQueue = measurementHost.taskQueue;
            MeasurementHost.checkComponent(taskQueue);
            Map map = metaData.headers;
            // Missing headers become an empty map, so UploadTask receives a non-null map.
            if (map == null) {
                map = Collections.EMPTY_MAP;
            }
            taskQueue.enqueue(new UploadTask(this, appId, url, bytes, map, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            DiagnosticLogger diagnosticLogger = measurementHost.logger;
            MeasurementHost.checkComponent(diagnosticLogger);
            diagnosticLogger.errorLog.log(DiagnosticLogger.wrapAppId(appId), string, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();
        NetworkInfo networkInfo = null;
        // A null ConnectivityManager, or a SecurityException while reading network info, leaves
        // networkInfo null and yields false.
        ConnectivityManager connectivityManager = (ConnectivityManager) host.context.getSystemService("connectivity");
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // no permission to read the network state; treated as offline
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
