/*
 * Request variants: a shared Empty singleton that carries no data, and Payload, which wraps
 * exactly one PayloadSource.Entry given at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Request {

    final class Empty implements Request {
        @NotNull
        public static final Request.Empty INSTANCE;

        static {
            INSTANCE = new Request.Empty();
        }
    }

    final class Payload implements Request {
        @NotNull
        public final PayloadSource.Entry payload;

        public Payload(@NotNull PayloadSource.Entry payload) {
            this.payload = payload;
        }
    }
}
