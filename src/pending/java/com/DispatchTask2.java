/*
 * Runs one of several unrelated actions chosen by kind, casting target to the type that branch
 * expects, so a target of the wrong type for its kind fails with ClassCastException when run. Any
 * kind outside 0 to 6 takes the default branch. Kind 0 recreates an activity: on API 28 and up it
 * calls recreate directly, and below that it may go through a reflective relaunch that registers
 * lifecycle callbacks and posts helper tasks to RecreateHelper.mainHandler.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.processing.SurfaceProcessorNode;

import com.ixrevan.sns.core.widget.SNSErrorBottomSheetView;

import java.lang.reflect.Method;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                SNSErrorBottomSheetView.a((SNSErrorBottomSheetView) this.target);
                break;
            }
            case 6: {
                VideoUsageCounter counter = (VideoUsageCounter) this.target;
                // decrementAndGet is atomic, so concurrent decrements each see a distinct value. A
                // result below zero is only logged as a warning and left as is, so one extra
                // decrement from 0 leaves the count at -1.
                int usage = counter.usageCount.decrementAndGet();
                if (usage < 0) {
                    Logger.w("VideoUsageControl", "decrementUsage: mVideoUsage = " + usage + ", which is less than 0!");
                    return;
                }
                Logger.d("VideoUsageControl", "decrementUsage: mVideoUsage = " + usage);
                break;
            }
            case 5: {
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.target);
                break;
            }
            case 4: {
                ((ImageCapture.ScreenFlashListener) this.target).onCompleted();
                break;
            }
            case 3: {
                androidx.profileinstaller.c.b((Context) this.target, new ProfileTaskRunner(), androidx.profileinstaller.c.a, false);
                break;
            }
            case 2: {
                androidx.room.e roomClient = (androidx.room.e) this.target;
                androidx.room.c tracker = roomClient.b_4;
                androidx.room.c.b observer = roomClient.f;
                tracker.c(observer == null ? null : observer);
                break;
            }
            case 1: {
                CameraHandle.Callback.ReopenTask reopenTask = (CameraHandle.Callback.ReopenTask) this.target;
                // A cancelled task does nothing. Otherwise Checks.ensure is given whether the
                // state is REOPENING or REOPENING_QUIRK, then open(true) runs when canOpenNormally
                // is true and forceOpen(true) runs when it is false.
                if (!reopenTask.cancelled) {
                    Checks.ensure(null, reopenTask.outer.owner.state == CameraHandle.State.REOPENING
                            || reopenTask.outer.owner.state == CameraHandle.State.REOPENING_QUIRK);
                    if (reopenTask.outer.canOpenNormally()) {
                        reopenTask.outer.owner.open(true);
                        break;
                    }
                    reopenTask.outer.owner.forceOpen(true);
                    return;
                }
                break;
            }
            case 0: {
                final Activity activity = (Activity) this.target;
                // An activity that is finishing is left alone.
                if (!activity.isFinishing()) {
                    final Handler mainHandler = RecreateHelper.mainHandler;
                    final Method relaunchMethod = RecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // The reflective path needs relaunchMethod only on API 26 and 27, plus at
                        // least one recreate hook. Example: API 27 with relaunchMethod null goes
                        // straight to the plain recreate, while API 24 needs only a hook. A null
                        // token or activity thread also ends in the plain recreate.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (RecreateHelper.recreateHook != null || RecreateHelper.fallbackRecreateHook != null)) {
                            try {
                                final Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    final Object activityThread = RecreateHelper.threadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateHelper.ActivityCallbacks callbacks = new RecreateHelper.ActivityCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // The prepare task is posted before the relaunch and the
                                        // cleanup in finally after it, so in the main handler's
                                        // queue preparation runs before cleanup, even when the
                                        // relaunch throws.
                                        mainHandler.post(new RecreatePrepareTask(callbacks, token));
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                Boolean no = Boolean.FALSE;
                                                // Reaching here on API 26 or 27 means the guard
                                                // above already found relaunchMethod non-null.
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, no, null, null, no, no);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            mainHandler.post(new CallbacksCleanupTask(application, callbacks));
                                        }
                                        // Returning here keeps the plain recreate below from
                                        // running a second time.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Any failure on the reflective path falls back to a plain recreate below.
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
        }
    }
}
