/*
 * Asks FirebaseAnalytics for a pending task and attaches two listeners to it. Success runs on
 * MainThreadExecutor.INSTANCE through a SuccessListenerAdapter to an IdConsumer bound to this
 * fetcher. Failure goes to a RetryListener that is given this fetcher and the attempt number.
 * appInstanceId starts as an empty string.
 */
package com;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

public final class FirebaseIdFetcher {

    @NotNull
    public String appInstanceId;
    @NotNull
    public final Context context;

    public FirebaseIdFetcher(@NotNull Context context) {
        this.context = context;
        this.appInstanceId = "";
    }

    public final void fetchIdWithRetry(int attempt) {
        // Gives up once the attempt count goes past three
        if (attempt > 3) {
            // For attempts above 3, only a level-2 log entry is written and no listeners are
            // attached.
            AppLog.log(2, "FirebaseIdsHolder", null, new MessageLambda(5));
            return;
        } else {
            PendingTask task = FirebaseAnalytics.getInstance(this.context).a();

            IdConsumer idConsumer = new IdConsumer(1, this);

            SuccessListenerAdapter listener = new SuccessListenerAdapter(idConsumer);

            task.addSuccessListener(MainThreadExecutor.INSTANCE, listener);

            task.addFailureListener(new RetryListener(this, attempt));
            return;
        }
    }
}
