/*
 * Exposes one float, log(0.78)/log(0.9), about 2.358, as a shared constant.
 */
package com;

public final class DecayConstants {
    public static final float DECAY_RATE = (float) (Math.log(0.78d) / Math.log(0.9d));
}
