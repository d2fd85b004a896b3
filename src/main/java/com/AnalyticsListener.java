package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sees every event FirebaseAnalyticsTracker sends, as its name and parameters, before Firebase
 * Analytics gets it (the graph hands in its IntentFactory).
 */
public interface AnalyticsListener extends Function2<String, Map<String, ?>, Unit> {
}
