package com;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;

/**
 * Adds analytics identifiers as request headers once they are available.
 */
public final class AnalyticsHeaderInterceptor implements RequestInterceptor {
    public boolean timeoutLogged;

    @NotNull
    public final PendingTask firebaseIdTask;

    @NotNull
    public final PendingTask appInstanceIdTask;

    @NotNull
    public final PendingTask sessionIdTask;

    @NotNull
    public final Task<List<Task<?>>> initTasks;
    public final long createdAtMillis;

    /**
     * Starts the installation ID, app instance ID and session ID lookups at construction so they
     * run ahead of the first request.
     */
    public AnalyticsHeaderInterceptor(@NotNull Context context) {
        Object lock = InstallationsClient.lock;
        PendingTask installationId = ((InstallationsClient) AppRegistry.getInstance().get(InstallationsApi.class)).getId();
        Identifiable installationListener = new Identifiable(5);
        ListenerExecutor executor = TaskRunners.defaultExecutor;
        installationId.addListener(executor, installationListener);
        this.firebaseIdTask = installationId;
        PendingTask appInstanceId = FirebaseAnalytics.getInstance(context).a();
        appInstanceId.addListener(executor, new RemoteRepository(1));
        this.appInstanceIdTask = appInstanceId;
        PendingTask sessionId = FirebaseAnalytics.getInstance(context).b();
        sessionId.addListener(executor, new TraderInitEvent(5));
        this.sessionIdTask = sessionId;
        // Only the app instance and installation ID tasks are awaited; the session ID is used only
        // if it has already succeeded.
        this.initTasks = TaskUtils.whenAllComplete(this.appInstanceIdTask, this.firebaseIdTask);
        this.createdAtMillis = System.currentTimeMillis();
    }

    @Override
    @NotNull
    public final HttpResponse intercept(@NotNull RequestInterceptor.Chain chain) throws IOException {
        try {
            try {
                // Blocks the request for up to 5 seconds waiting for the IDs.
                TaskUtils.await(this.initTasks, 5L, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                // Within the startup grace period, or after one error was already logged, a
                // timeout is only a warning; the first timeout after the grace period logs an
                // error once.
                if (this.timeoutLogged || this.createdAtMillis + AnalyticsTimeouts.startupGraceMillis >= System.currentTimeMillis()) {
                    Logger3.logWarning(null, e, new WarningMessageLambda(4), 1);
                } else {
                    Logger3.logError(1, null, e, new ErrorMessageLambda(4));
                    this.timeoutLogged = true;
                }
            }
            // After a timeout the request still proceeds, just without the headers whose tasks
            // have not succeeded.
            RealRequestChain realChain = (RealRequestChain) chain;
            HttpRequest httpRequest = realChain.request;
            HttpRequest.HttpRequestBuilder httpRequestBuilder = httpRequest.newBuilder();
            HeaderMapBuilder headers = new HeaderMapBuilder<>();

            PendingTask firebaseIdTask = this.firebaseIdTask;
            // Failed or pending tasks give null and their header is omitted.
            String firebaseId = (String) (firebaseIdTask.isSuccessful() ? firebaseIdTask.getResult() : null);
            if (firebaseId != null) {
                headers.put("X-User-Analytics-Firebase-Id", firebaseId);
            }
            PendingTask appInstanceIdTask = this.appInstanceIdTask;
            String appInstanceId = (String) (appInstanceIdTask.isSuccessful() ? appInstanceIdTask.getResult() : null);
            if (appInstanceId != null) {
                headers.put("X-User-Analytics-Firebase-App-Instance-Id", appInstanceId);
            }
            PendingTask sessionIdTask = this.sessionIdTask;
            Long sessionId = (Long) (sessionIdTask.isSuccessful() ? sessionIdTask.getResult() : null);
            if (sessionId != null) {
                // The session ID is a Long and is sent in decimal text.
                headers.put("X-User-Analytics-Session-Id", String.valueOf(sessionId.longValue()));
            }

            for (Map.Entry entry : (Iterable<Map.Entry>) headers.build().entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                httpRequestBuilder.headers.add(key, value);
            }
            return realChain.proceed(httpRequestBuilder.build());
        } catch (Throwable e) {
            // Rethrows any checked or unchecked throwable unchanged, without wrapping.
            throw rethrowUnchecked(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
