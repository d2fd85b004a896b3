/*
 * Holds static defaults: defaultMode fixed at 0, and defaultDuration copied from BaseDefaults when
 * this class loads.
 */
package com;

public final class DefaultSettings {
    public static final int defaultMode;
    public static final long defaultDuration;

    static {
        defaultMode = 0;
        int baseMode = BaseDefaults.baseMode;
        defaultDuration = BaseDefaults.baseDuration;
    }
}
