package com;

/**
 * Whether the quotes stream polls for quotes that went missing, and how often (from the remote
 * config's quotes-missing tracking settings).
 */
public abstract class PollingPolicy {

    private PollingPolicy() {
    }

    /** No polling. */
    public static final class Disabled extends PollingPolicy {
        public static final Disabled INSTANCE = new Disabled();

        private Disabled() {
        }
    }

    /** Polling after initialDelay, then every interval, as the remote config gives them. */
    public static final class Enabled extends PollingPolicy {
        public final long initialDelay;
        public final long interval;

        public Enabled(long initialDelay, long interval) {
            this.initialDelay = initialDelay;
            this.interval = interval;
        }
    }
}
