/*
 * Computes once, at class load, whether the manufacturer string matches one fixed maker and the
 * model matches one of two codes.
 */
package com;

public final class FireTvDetector implements DeviceQuirk {
    public static final boolean isFireTv;

    static {
        boolean matches = false;
        if ("Amazon".equals(ByteConstants.manufacturer)) {
            String model = ByteConstants.model;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                matches = true;
            }
        }
        isFireTv = matches;
    }
}
