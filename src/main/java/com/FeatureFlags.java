package com;

import kotlin.random.Random;

/**
 * The app graph's feature flag module. isEnabled decides one sampled feature: a remote config
 * sample rate between 0 and 1 turns it on for that share of app starts.
 */
public final class FeatureFlags {

    public static boolean isEnabled(double sampleRate) {
        return Random.Default.nextDouble() < sampleRate;
    }
}
