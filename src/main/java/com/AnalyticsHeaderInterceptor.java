/*
 * Adds Firebase analytics identifiers as request headers to every request that passes through this
 * OkHttp interceptor. The constructor starts three asynchronous Firebase lookups (installation id,
 * analytics app instance id and session id), attaches a main-thread completion listener to each,
 * and keeps the tasks. `intercept` waits up to five seconds for the installation and app-instance
 * tasks together. It then adds one header for each task that has succeeded with a non-null value.
 * A timeout never stops the request: it is logged, and the request goes ahead with whichever ids
 * are ready.
 */
package com;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import kotlin.collections.MapsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsHeaderInterceptor implements Interceptor {
    /**
     * Becomes true after the first timeout that happens past the startup grace period is logged at
     * error level. From then on, every later timeout logs only as a warning.
     */
    public boolean timeoutLogged;

    @NotNull
    public final Task<String> firebaseIdTask;

    @NotNull
    public final Task<String> appInstanceIdTask;

    @NotNull
    public final Task<Long> sessionIdTask;

    /**
     * Completes once both the app-instance and installation tasks finish, whether or not they
     * succeed. Waiting on it therefore waits only for completion, not for success.
     */
    @NotNull
    public final Task<List<Task<?>>> initTasks;
    /**
     * Wall-clock time at construction, used to tell whether a timeout still falls inside the
     * startup grace window.
     */
    public final long createdAtMillis;

    public AnalyticsHeaderInterceptor(@NotNull Context context) {
        Object lock = FirebaseInstallations.class;
        Task<String> installationId = ((FirebaseInstallationsApi) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class)).getId();
        InstallationIdListener installationListener = new InstallationIdListener();
        Executor executor = TaskExecutors.MAIN_THREAD;
        installationId.addOnCompleteListener(executor, installationListener);
        this.firebaseIdTask = installationId;
        Task<String> appInstanceId = FirebaseAnalytics.getInstance(context).getAppInstanceId();
        appInstanceId.addOnCompleteListener(executor, new AppInstanceIdListener(1));
        this.appInstanceIdTask = appInstanceId;
        Task<Long> sessionId = FirebaseAnalytics.getInstance(context).getSessionId();
        sessionId.addOnCompleteListener(executor, new SessionIdListener());
        this.sessionIdTask = sessionId;
        // The session id task is left out of this group, so its header appears only if that task
        // has already finished by the time a request is sent.
        this.initTasks = Tasks.whenAllComplete(this.appInstanceIdTask, this.firebaseIdTask);
        this.createdAtMillis = System.currentTimeMillis();
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        try {
            try {
                // Blocks the OkHttp calling thread for at most five seconds. Only a timeout is
                // handled here; any other failure from the wait goes to the outer catch.
                Tasks.await(this.initTasks, 5L, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                // Log at WARN if an error was already logged, or if construction plus the grace
                // period is still in the future. Otherwise log at ERROR and set the flag, so only
                // the first timeout after the grace period is an error.
                if (this.timeoutLogged || this.createdAtMillis + AnalyticsTimeouts.startupGraceMillis >= System.currentTimeMillis()) {
                    Logger3.INSTANCE.log(Log.WARN, null, e, () -> "Analytics ids not ready");
                } else {
                    Logger3.INSTANCE.log(Log.ERROR, null, e, () -> "Analytics ids not ready");
                    this.timeoutLogged = true;
                }
            }
            Interceptor.Chain realChain = chain;
            Request httpRequest = realChain.request();
            Request.Builder httpRequestBuilder = httpRequest.newBuilder();
            Map<String, String> headers = MapsKt.createMapBuilder();

            Task<String> firebaseIdTask = this.firebaseIdTask;
            // `isSuccessful` is false for both pending and failed tasks, so `getResult` is only
            // read from tasks that completed successfully. A success carrying null adds no header.
            String firebaseId = (String) (firebaseIdTask.isSuccessful() ? firebaseIdTask.getResult() : null);
            if (firebaseId != null) {
                headers.put("X-User-Analytics-Firebase-Id", firebaseId);
            }
            Task<String> appInstanceIdTask = this.appInstanceIdTask;
            String appInstanceId = (String) (appInstanceIdTask.isSuccessful() ? appInstanceIdTask.getResult() : null);
            if (appInstanceId != null) {
                headers.put("X-User-Analytics-Firebase-App-Instance-Id", appInstanceId);
            }
            Task<Long> sessionIdTask = this.sessionIdTask;
            Long sessionId = (Long) (sessionIdTask.isSuccessful() ? sessionIdTask.getResult() : null);
            if (sessionId != null) {
                // The numeric session id is sent as its decimal string, for example 1700 becomes
                // "1700".
                headers.put("X-User-Analytics-Session-Id", String.valueOf(sessionId.longValue()));
            }

            for (Map.Entry entry : (Iterable<Map.Entry>) (Object) MapsKt.build(headers).entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // `addHeader` appends rather than replaces, so a header of the same name already
                // on the request is kept alongside the new one.
                httpRequestBuilder.addHeader(key, value);
            }
            return realChain.proceed(httpRequestBuilder.build());
        } catch (Throwable e) {
            // Rethrows any throwable unchanged and unwrapped, including checked ones such as the
            // `IOException` from `proceed`.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The cast to the type parameter is erased, so the checked throwable passes the compiler
     * unwrapped. The RuntimeException return type lets callers write `throw`, which marks the path
     * as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
