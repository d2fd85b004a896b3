/*
 * Models the state of a load as one of three Status2 subclasses, each with a readable toString.
 * Success and in-progress carry no data, so one shared instance of each is exposed as a constant.
 * Failure carries the Throwable that caused it.
 */
package com;

import androidx.annotation.NonNull;

public interface LoadState {

    /**
     * Shared instances let callers compare against these constants instead of building new ones.
     */
    Status2.Success SUCCESS = new Status2.Success();
    Status2.InProgress IN_PROGRESS = new Status2.InProgress();

    abstract class Status2 {

        public Status2() {
        }

        public static final class Success extends LoadState.Status2 {

            @Override
            @NonNull
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class InProgress extends LoadState.Status2 {

            @Override
            @NonNull
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        /**
         * Unlike the other two states, each failure is a new instance that holds its own error.
         */
        public static final class Failure extends LoadState.Status2 {

            public final Throwable error;

            public Failure(
                @NonNull Throwable error) {
                this.error = error;
            }

            @Override
            @NonNull
            public final String toString() {
                // A throwable with no message prints as "FAILURE (null)", because StringBuilder
                // appends null as that text.
                StringBuilder sb = new StringBuilder();
                sb.append("FAILURE (");
                sb.append(error.getMessage());
                sb.append(")");
                return sb.toString();
            }
        }
    }
}
