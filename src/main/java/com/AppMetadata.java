package com;

import android.content.Context;

import com.dorsalin.sdk.Dorsalin;

import java.util.List;

/**
 * The app's metadata for the push and in-app messaging setup (the Bloomreach manager's settings:
 * pending FirebasePushTokenTracker, SentryUserIdTracker and BloomreachInitAction read it under the
 * file-local name ScreenState): the build flavor, the stages and the stores it keeps state in.
 */
public final class AppMetadata {
    /** The graph's default-settings marker (AppComponent case 51). */
    public static final Object DEFAULT = new Object();

    /** The app's build flavors. */
    public enum Flavor implements BuildInfo {
        PROD
    }

    public final Context context;
    public final Flavor flavor;
    public final KeyValueStore store;
    public final NetworkMonitor networkMonitor;
    public final List<StageDescription> stages;
    /** The app's navigation (the in-app messages' links open in it). */
    public final NavigationState navigator;
    /** The signed-in user's id for the in-app messaging (SentryUserIdTracker sets it), 0 signed out. */
    public long userId;

    public AppMetadata(Context context, Flavor flavor, KeyValueStore store, NetworkMonitor networkMonitor,
            List<StageDescription> stages, NavigationState contexts) {
        this.context = context;
        this.flavor = flavor;
        this.store = store;
        this.networkMonitor = networkMonitor;
        this.stages = stages;
        this.navigator = contexts;
        // The manager's start (the first commit's BloomreachInitAction, pending) registers the in-app messages' click
        // callback before it starts the SDK.
        Dorsalin.INSTANCE.setInAppMessageActionCallback(new InAppClickCallback(this));
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
