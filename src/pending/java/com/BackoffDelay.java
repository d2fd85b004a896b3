/*
 * Produces growing retry delays in nanoseconds. Each nextDelay call returns the current delay with
 * random jitter added, then multiplies the stored delay and caps it at maxDelay; Builder supplies
 * the starting values.
 */
package com;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class BackoffDelay {
    public long current;
    public double jitter;
    public long maxDelay;
    public double multiplier;
    public Random random;

    public static final class Builder implements BackoffProvider {
        public final BackoffDelay create() {
            BackoffDelay backoffDelay = new BackoffDelay();
            backoffDelay.random = new Random();
            long initialDelay = TimeUnit.SECONDS.toNanos(1);
            backoffDelay.maxDelay = TimeUnit.MINUTES.toNanos(2);
            backoffDelay.multiplier = 1.6d;
            backoffDelay.jitter = 0.2d;
            backoffDelay.current = initialDelay;
            return backoffDelay;
        }
    }

    /**
     * With the builder's values the first call returns a value in [0.8 s, 1.2 s) and the later
     * bases are 1.6 s, 2.56 s and so on up to 120 s. Jitter is added after the cap, so a result
     * can reach nearly 144 s.
     */
    public final long nextDelay() {
        long delay = this.current;
        double delayValue = delay;
        this.current = Math.min((long) (this.multiplier * delayValue), this.maxDelay);
        double low = -this.jitter * delayValue;
        double high = this.jitter * delayValue;
        CommonUtils.checkArgument(high >= low);
        // the current delay plus a random offset between low and high
        return ((long) (((high - low) * this.random.nextDouble()) + low)) + delay;
    }
}
