/*
 * Sends analytics events to Firebase Analytics and copies the user id into Crashlytics. The
 * constructor resolves both Firebase components up front. Both trackEvent overloads go through
 * logEvent, which first hands the raw name and map to the optional listener and then converts the
 * map into a Bundle for Firebase.
 */
package com;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.dorledor.utils.analytics.AnalyticsEvent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {

    public final AnalyticsListener listener;

    @NotNull
    public final FirebaseAnalytics firebaseAnalytics;

    @NotNull
    public final FirebaseCrashlytics crashlytics;

    public FirebaseAnalyticsTracker(@NotNull Context context, AnalyticsListener listener) {
        this.listener = listener;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Crashlytics comes from the default FirebaseApp's component registry, so the default app
        // must already be initialized. A missing component throws here, which means the field is
        // never left null.
        FirebaseCrashlytics c = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (c != null) {
            this.crashlytics = c;
        } else {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }

    @Override
    public final void setUserId(String value) {
        firebaseAnalytics.setUserId(value);

        // Analytics receives the value as given, which may be null. Crashlytics gets an empty
        // string in place of null.
        if (value == null) {
            value = "";
        }

        crashlytics.setUserId(value);
    }

    @Override
    public final void trackEvent(@NotNull AnalyticsEvent event) {
        logEvent(event.getName(), event.getParams());
    }

    @Override
    public final void trackEvent(@NotNull String name, @NotNull Map<String, ?> params) {
        logEvent(name, params);
    }

    @Override
    public final void logEvent(@NotNull String name, @NotNull Map<String, ? extends Object> params) {
        // The listener sees the untouched map before any conversion. A null listener is simply
        // skipped.
        Function2 l = this.listener;
        if (l != null) {
            l.invoke(name, params);
        }

        // Each map entry becomes a Kotlin Pair, and bundleOf stores each value by its runtime
        // type. For example, {"screen"→"home", "count"→3} gives a Bundle with a String and an Int
        // entry, and an empty map gives an empty Bundle.
        Pair<String, Object>[] pairs = (Pair[]) MapsKt.toList(params).toArray(new Pair[0]);
        Bundle b = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        firebaseAnalytics.logEvent(name, b);
    }
}
