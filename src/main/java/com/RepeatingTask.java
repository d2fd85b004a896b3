/*
 * Abstract Runnable that carries a delay in milliseconds and a repeat flag. The no-argument
 * constructor gives zero delay and no repeat.
 */
package com;

public abstract class RepeatingTask implements Runnable {
    public boolean repeating;
    public long delayMillis;

    public RepeatingTask(long delayMillis, boolean repeating) {
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }

    public RepeatingTask() {
        this(0L, false);
    }
}
