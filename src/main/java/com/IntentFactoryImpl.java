package com;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

/**
 * The graph's analytics listener (IntentFactory), over the application context, the link
 * preferences and the check whether a link needs a signed-in session. Nothing in the first commit
 * says what it does with an event, so it lets each one pass.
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

    @Override
    public Unit invoke(String name, Map<String, ?> params) {
        return Unit.INSTANCE;
    }
}
