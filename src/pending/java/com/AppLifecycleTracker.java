/*
 * Turns activity lifecycle callbacks into app-level launch and exit events. activeActivities holds
 * the hashCode of each activity seen in a created, started, resumed or paused callback; such a
 * callback arriving while the set is empty fires APP_LAUNCH through launchCallback, and a stop
 * that empties the set fires APP_EXIT through eventCallback. launchSent limits launch to once per
 * foreground span, and ignoreNextExit lets a configuration change skip one exit.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public EventCallback eventCallback;
    public ValidatorFunction launchCallback;
    /**
     * Set when a launch fires and cleared only when an exit is reported, so launch attempts in
     * between do nothing.
     */
    public boolean launchSent;
    public boolean ignoreNextExit;
    public boolean paused;

    @NotNull
    public final LinkedHashSet activeActivities = new LinkedHashSet();

    /**
     * With forceEmit true the call does nothing while any activity is tracked; either way it emits
     * at most once until onActivityStopped clears launchSent, putting systemEvent and the current
     * wall-clock millis into the event map.
     */
    public final void sendLaunchEvent(boolean forceEmit) {
        Set<Integer> set = this.activeActivities;
        if (forceEmit && set.size() > 0) {
            return;
        }
        if (this.launchSent) {
            return;
        }
        this.launchSent = true;
        ValidatorFunction validatorFunction = this.launchCallback;
        if (validatorFunction != null) {
            LifecycleEvent eventBuilder = new LifecycleEvent();
            HashMap<String, Object> properties = eventBuilder.properties;
            properties.put("systemEvent", SystemEventType.APP_LAUNCH);
            properties.put("currentTimeMillis", Long.valueOf(System.currentTimeMillis()));
            validatorFunction.invoke(eventBuilder);
        }
    }

    @Override
    public final void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
        Set<Integer> set = this.activeActivities;
        // Checked before the add, so only a callback that finds the set empty attempts a launch.
        if (set.size() == 0) {
            sendLaunchEvent(false);
        }
        set.add(Integer.valueOf(activity.hashCode()));
        this.paused = false;
    }

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        // Removes without reporting an exit; only onActivityStopped reports an emptied set.
        Integer num = activity.hashCode();
        this.activeActivities.remove(num);
    }

    @Override
    public final void onActivityPaused(@NotNull Activity activity) {
        Set<Integer> set = this.activeActivities;
        if (set.size() == 0) {
            sendLaunchEvent(false);
        }
        set.add(Integer.valueOf(activity.hashCode()));
        // A paused activity stays tracked; paused records that the latest callback was a pause,
        // which stops onConfigurationChanged from arming ignoreNextExit.
        this.paused = true;
    }

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        Set<Integer> set = this.activeActivities;
        if (set.size() == 0) {
            sendLaunchEvent(false);
        }
        set.add(Integer.valueOf(activity.hashCode()));
        this.paused = false;
    }

    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public final void onActivityStarted(@NotNull Activity activity) {
        Set<Integer> set = this.activeActivities;
        if (set.size() == 0) {
            sendLaunchEvent(false);
        }
        set.add(Integer.valueOf(activity.hashCode()));
        this.paused = false;
    }

    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
        Integer num = activity.hashCode();
        Set<Integer> set = this.activeActivities;
        set.remove(num);
        // Example: rotating a resumed activity arms ignoreNextExit, its stop returns here,
        // launchSent stays true, and the recreated activity does not send a second launch.
        if (this.ignoreNextExit) {
            this.ignoreNextExit = false;
            return;
        }
        if (set.isEmpty()) {
            this.launchSent = false;
            EventCallback callback = this.eventCallback;
            if (callback != null) {
                LifecycleEvent eventBuilder = new LifecycleEvent();
                HashMap<String, Object> properties = eventBuilder.properties;
                properties.put("systemEvent", SystemEventType.APP_EXIT);
                properties.put("currentTimeMillis", Long.valueOf(System.currentTimeMillis()));
                callback.invoke(eventBuilder);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        // Arms the skip only when an activity is tracked and the latest callback was not a pause.
        if (this.activeActivities.size() <= 0 || this.paused) {
            return;
        }
        this.ignoreNextExit = true;
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
    }
}
