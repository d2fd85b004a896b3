/*
 * Tracks how long the app stays stopped and, after too long, sends the user back to the
 * maintenance screen. onStop stamps the wall-clock time and onStart compares it with now. Past the
 * limit, onStart closes open bottom sheets and dialogs, resets the session, then navigates the
 * regular stack. getValue exposes the same stamp to readers.
 */
package com;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pellaza.core.navigation2.BottomSheetDestination;
import com.pellaza.core.navigation2.DialogDestination;
import com.pellaza.core.navigation2.RegularDestination;
import com.dorledor.auth.maintenance.MaintenanceDestination;

import dev.olshevski.navigation.reimagined.NavController;

import org.jetbrains.annotations.NotNull;

public final class MaintenanceTimeoutObserver implements DefaultLifecycleObserver, LastSyncRef {

    @NotNull
    public final NavigationState navControllers;

    @NotNull
    public final SessionCleaner sessionReset;
    /**
     * Epoch millis of the latest onStop; null before the first stop and after a return within the
     * limit, but left set after a timeout reset.
     */
    public Long stoppedAtMillis;

    public MaintenanceTimeoutObserver(@NotNull NavigationState navControllers, @NotNull SessionCleaner sessionReset) {
        this.navControllers = navControllers;
        this.sessionReset = sessionReset;
    }

    @Override
    public final void onStart(@NotNull LifecycleOwner owner) {
        Long l = this.stoppedAtMillis;
        if (l != null) {
            // Integer division truncates, so 300,999 ms gives 300 seconds and does not pass the
            // check below; the limit is strictly more than 300 whole seconds.
            long elapsedSeconds = (System.currentTimeMillis() - l.longValue()) / 1000;
            // After more than five minutes in the background, reset navigation to the maintenance screen
            if (elapsedSeconds > 300) {
                NavigationState navigationHolder = this.navControllers;
                NavController<BottomSheetDestination> bottomSheetController = navigationHolder.bottomSheetNavController;
                if (bottomSheetController == null) {
                    bottomSheetController = null;
                }
                // Overlays are cleared first, then the session, and only then is the maintenance
                // destination pushed on the regular stack.
                dev.olshevski.navigation.reimagined.NavControllerExtKt.popAll(bottomSheetController);
                NavController<DialogDestination> dialogController = navigationHolder.dialogNavController;
                if (dialogController == null) {
                    dialogController = null;
                }
                dev.olshevski.navigation.reimagined.NavControllerExtKt.popAll(dialogController);
                this.sessionReset.reset();
                NavController<RegularDestination> regularController = navigationHolder.regularNavController;
                dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(regularController != null ? regularController : null, new MaintenanceDestination(true, false));
            }
            else {
                // Clearing the stamp here stops a later start without a new stop from reusing an
                // old time.
                this.stoppedAtMillis = null;
            }
        }
        // The super call runs on every start, after any reset.
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(@NotNull LifecycleOwner owner) {
        // Overwrites any earlier stamp, so only the most recent stop counts.
        this.stoppedAtMillis = Long.valueOf(System.currentTimeMillis());
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /** When the app was last stopped (epoch millis), as the main activity's deep-link check reads it; null: not stopped. */
    @Override
    public Long getValue() {
        return stoppedAtMillis;
    }
}
