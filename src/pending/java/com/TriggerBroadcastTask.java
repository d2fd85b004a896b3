/*
 * Delivers the next pending trigger notification. It drains the service's task queue and takes the
 * first waiting package name. It records the send time, then broadcasts the trigger-available
 * action to that package only. flushTriggers runs after every attempt, including when nothing was
 * pending.
 */
package com;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class TriggerBroadcastTask extends TriggerTask {
    public final MeasurementService owner;

    public TriggerBroadcastTask(MeasurementService owner, TaskScheduler scheduler) {
        super(scheduler);
        this.owner = owner;
    }

    @Override
    public final void sendPendingTriggers() {
        MeasurementService measurementService = this.owner;
        measurementService.getTaskQueue().drain();
        String packageName = (String) measurementService.pendingTriggerUris.pollFirst();
        if (packageName != null) {
            measurementService.getClock().getClass();
            // lastTriggerTime uses elapsedRealtime, a monotonic clock that is unaffected by
            // wall-clock changes.
            measurementService.lastTriggerTime = SystemClock.elapsedRealtime();
            measurementService.getLogger().infoLogger.log(packageName, "Sending trigger URI notification to app");
            Intent intent = new Intent();
            intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            // setPackage limits delivery to the one app whose URI was queued.
            intent.setPackage(packageName);
            Context context = measurementService.appContext.context;
            // From API 34 on, the broadcast carries BroadcastOptions built with withShareIdentity.
            // Older versions use a plain sendBroadcast.
            if (Build.VERSION.SDK_INT < 34) {
                context.sendBroadcast(intent);
            } else {
                BroadcastCompat.sendBroadcast(context, intent, BroadcastOptionsHelper.withShareIdentity(BroadcastOptions.makeBasic()).toBundle());
            }
        }
        measurementService.flushTriggers();
    }
}
