/*
 * A runnable whose work is chosen by a kind code, with three untyped captured values read
 * differently for each kind. Kind 0 applies a camera screen flash, using the listener held in an
 * atomic reference, and then completes a future. Any other kind loads the gatekeeper settings. If
 * they are non-empty, it stores them in memory and in shared preferences under the given key and
 * records the fetch time. In either case it then ends the fetch and clears the in-progress flag.
 */
package com;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class DeferredTask4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask4(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Camera2Pipeline.ScreenFlashHolder screenFlashHolder = (Camera2Pipeline.ScreenFlashHolder) first;
                AtomicReference atomicReference = (AtomicReference) second;
                FutureBuilder.FutureCompleter futureCompleter = (FutureBuilder.FutureCompleter) third;
                screenFlashHolder.getClass();
                Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                ImageCapture.ScreenFlash screenFlash = screenFlashHolder.screenFlash;
                long currentTimeMillis = System.currentTimeMillis();
                // The first argument is an absolute wall-clock deadline: the current time plus
                // 3000 ms.
                screenFlash.apply(TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis, (ImageCapture.ScreenFlashListener) atomicReference.get());
                // The future is completed with null right after apply returns, without waiting for
                // the listener.
                futureCompleter.complete(null);
                return;
            default:
                String str = (String) first;
                Context context = (Context) second;
                String settingsKey = (String) third;
                GatekeeperStore gatekeeperStore = GatekeeperStore.INSTANCE;
                gatekeeperStore.getClass();
                JSONObject jo = GatekeeperStore.loadSettings();
                // An empty settings object leaves the stored copies and lastFetchTime unchanged.
                if (jo.length() != 0) {
                    GatekeeperStore.saveSettings(str, jo);
                    // Uses apply, so the preferences are written in the background rather than
                    // committed before run returns.
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(settingsKey, jo.toString()).apply();
                    GatekeeperStore.lastFetchTime = System.currentTimeMillis();
                }
                GatekeeperStore.finishFetch();
                // Reached on both paths, after finishFetch, so the flag is cleared even when
                // nothing was loaded.
                GatekeeperStore.isFetching.set(false);
                return;
        }
    }
}
