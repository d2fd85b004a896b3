/*
 * Holds shared version constants and declares accessors for a version's major, minor and patch
 * numbers.
 */
package com;

public abstract class AppVersion {

    public static final Version ZERO;

    public static final Version V1_3_2;

    public static final Version V6_7_1;

    public static final Version V6_6_1;

    static {
        // Each constant is built once, when the class loads, from three integer components.
        ZERO = new Version(0, 0, 0);
        Version version = new Version(1, 3, 2);
        V1_3_2 = version;
        Version version2 = new Version(6, 7, 1);
        V6_7_1 = version2;
        Version version3 = new Version(6, 6, 1);
        V6_6_1 = version3;
    }

    public abstract int getMajor();

    public abstract int getMinor();

    public abstract int getPatch();
}
