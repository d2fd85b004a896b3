package com;

import android.content.Context;
import android.os.Bundle;

import com.dorledor.utils.analytics.AnalyticsEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {

    public final AnalyticsListener listener;

    @NotNull
    public final FirebaseAnalytics firebaseAnalytics;

    @NotNull
    public final CrashReporter crashlytics;

    public FirebaseAnalyticsTracker(@NotNull Context context, AnalyticsListener listener) {
        this.listener = listener;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Construction fails fast when the CrashReporter component is missing.
        CrashReporter c = AppComponents.getDefault().get(CrashReporter.class);
        if (c != null) {
            this.crashlytics = c;
        } else {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
    }

    @Override
    public final void setUserId(String value) {
        firebaseAnalytics.setUserId(value);

        // Analytics gets the null value; the crash reporter gets an empty string instead.
        if (value == null) {
            value = "";
        }

        CrashReporterCore core = crashlytics.core;
        // The crash reporter's user id is set on its common worker, after this call returns.
        core.workers.common.submit(new CoreTask(1, core, value));
    }

    @Override
    public final void trackEvent(@NotNull AnalyticsEvent event) {
        logEvent(event.name, event.params);
    }

    @Override
    public final void logEvent(@NotNull String name, @NotNull Map<String, ? extends Object> params) {
        // The optional listener sees every event before it is sent to Firebase Analytics.
        Function2 l = this.listener;
        if (l != null) {
            l.invoke(name, params);
        }

        // Map entries become pairs and then a Bundle, since Firebase Analytics takes parameters as
        // a Bundle.
        Pair<String, Object>[] pairs = (Pair[]) MapPairs.toPairList(params).toArray(new Pair[0]);
        Bundle b = BundleFactory.bundleOf(Arrays.copyOf(pairs, pairs.length));
        firebaseAnalytics.logEvent(name, b);
    }
}
