/*
 * An action with two forms: Empty does nothing, and Throwing runs a source and then always ends by
 * throwing.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class Outcome {
    public abstract void execute();

    public static final class Empty extends Outcome {
        @NotNull
        public static final Empty INSTANCE = new Empty();

        @Override
        public final void execute() {
        }
    }

    public static final class Throwing extends Outcome {
        @NotNull
        public final Source source;

        public Throwing(@NotNull Source source) {
            this.source = source;
        }

        @Override
        public final void execute() {
            // If run returns normally an IllegalStateFailure is thrown; either that or the
            // source's own throwable propagates unchanged.
            try {
                this.source.run();
                throw new IllegalStateFailure();
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Rethrows any throwable, checked or not, without wrapping, by casting it to an inferred
         * unchecked type parameter.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
            throw (T) e;
        }
    }

}
