package com;

import org.jetbrains.annotations.NotNull;

/**
 * DefaultOptions is a shared singleton. The other variants carry their values in final fields.
 */
public interface StoreEnv {

    final class DefaultOptions implements StoreEnv {
        @NotNull
        public static final DefaultOptions INSTANCE = new DefaultOptions();
    }

    final class TimestampValue implements StoreEnv {
        public final long timestamp;

        public TimestampValue(long timestamp) {
            this.timestamp = timestamp;
        }

        /** The account to restore, as the account list's handler reads it. */
        public long getAccountId() {
            return timestamp;
        }
    }

    final class PairFlags implements StoreEnv {
        public final boolean first;
        public final boolean second;

        public PairFlags(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }

        /** Open a demo MT4 account (first) and/or a real one (second), as the account list's handler reads them. */
        public boolean getDemo() {
            return first;
        }

        public boolean getReal() {
            return second;
        }
    }

    final class OptionalFlag implements StoreEnv {
        public final boolean value;

        public OptionalFlag(boolean value) {
            this.value = value;
        }

        /** Past the cache, as the accounts load reads it. */
        public boolean getForceRefresh() {
            return value;
        }

        /**
         * The no-argument constructors here and in OptionalFlagAlt default the flag to false.
         */
        public OptionalFlag() {
            this(false);
        }
    }

    final class OptionalFlagAlt implements StoreEnv {
        public final boolean value;

        public OptionalFlagAlt(boolean value) {
            this.value = value;
        }

        public OptionalFlagAlt() {
            this(false);
        }
    }
}
