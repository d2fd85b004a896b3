package com;

import android.content.Context;

/**
 * Builds the intents the app's links open, over the application context, the link preferences and
 * the check whether a link needs a signed-in session (the graph's IntentFactory).
 */
public final class IntentFactoryImpl implements IntentFactory {
    public final Context context;
    public final LinkPreferences linkPreferences;
    public final LinkAuthChecker linkAuthChecker;

    public IntentFactoryImpl(Context context, LinkPreferences linkPreferences, LinkAuthChecker linkAuthChecker) {
        this.context = context;
        this.linkPreferences = linkPreferences;
        this.linkAuthChecker = linkAuthChecker;
    }
}
