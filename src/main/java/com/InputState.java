/*
 * Models a fixed set of input states (idle, loading, success, fail and loading-finished) as nested
 * final classes of one interface, each with a shared INSTANCE. Callers compare states through
 * equals, which matches only on class, so any two objects of the same nested class are equal even
 * if one was built apart from INSTANCE. hashCode returns a fixed constant per class and toString
 * returns the class's simple name, so both stay consistent with equals.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface InputState {

    /**
     * State of the input while it's in idle state
     */
    final class Idle implements InputState {

        /**
         * Shared singleton; callers can compare against it with ==, though equals also accepts any
         * other Idle object.
         */
        @NotNull
        public static final Idle INSTANCE = new Idle();

        /**
         * Returns true for the same reference or any Idle object, and false for null or any other
         * type, since instanceof rejects null.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof Idle)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Fixed per-class value; objects equal to this one are always Idle too, so they share this
         * hash as the equals contract requires.
         */
        @Override
        public final int hashCode() {
            return -801618472;
        }

        /**
         * Yields the bare state name with no fields, since the state carries no data.
         */
        @NotNull
        @Override
        public final String toString() {
            return "Idle";
        }
    }

    /**
     * State of the input while it's in loading state
     */
    final class Loading implements InputState {

        @NotNull
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof Loading)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return 1969614008;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Loading";
        }
    }

    /**
     * State of the input while it's in success state
     */
    final class Success implements InputState {

        @NotNull
        public static final Success INSTANCE = new Success();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof Success)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return -234206337;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Success";
        }
    }

    /**
     * State of the input while it's in failed state to complete the loading
     */
    final class Fail implements InputState {

        @NotNull
        public static final Fail INSTANCE = new Fail();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof Fail)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return -801710814;
        }

        @NotNull
        @Override
        public final String toString() {
            return "Fail";
        }
    }

    /**
     * State of the input after the load has stopped.
     */
    final class LoadingFinished implements InputState {

        @NotNull
        public static final LoadingFinished INSTANCE = new LoadingFinished();

        /**
         * Same class-only check as the other states, so LoadingFinished never equals Success or
         * Fail even though it also follows a load.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof LoadingFinished)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return -1013130934;
        }

        @NotNull
        @Override
        public final String toString() {
            return "LoadingFinished";
        }
    }
}
