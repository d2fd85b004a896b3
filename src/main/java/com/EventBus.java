package com;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The app graph's holder of the current main activity (AppComponent's "event bus"): the main
 * activity sets itself here (BaseMainActivity's activityRef), and code that must start something
 * from an activity, such as the social sign-ins, reads it back.
 */
public final class EventBus implements ActivityReferenceManager {
    private WeakReference<Activity> activity = new WeakReference<>(null);

    @Override
    public void set(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    /** The main activity while one is alive, else null. */
    public Activity currentActivity() {
        return activity.get();
    }

    /** The main activity as the permission requests need it (PermissionManager's holder): same as getContext(). */
    public androidx.fragment.app.FragmentActivity getCurrentActivity() {
        return getContext();
    }

    /** The main activity as the biometric prompt needs it (BiometricAuthenticator's activity), else null. */
    public androidx.fragment.app.FragmentActivity getContext() {
        Activity current = activity.get();
        return current instanceof androidx.fragment.app.FragmentActivity ? (androidx.fragment.app.FragmentActivity) current : null;
    }
}
