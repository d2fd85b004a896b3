package com;

/**
 * A source of push messages. AppComponent (case 67) binds the available one with the highest
 * priority; None is always available and comes last, so the app runs without a push service.
 */
public interface PushProvider {

    boolean isAvailable();

    int priority();

    /** Asks the push service for the device's token (it arrives through onNewToken). */
    void fetchToken();

    void onNewToken(String token);

    /** No push service: always available, lowest priority. */
    final class None implements PushProvider {
        public static final None INSTANCE = new None();

        private None() {
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public int priority() {
            return Integer.MIN_VALUE;
        }

        @Override
        public void fetchToken() {
        }

        @Override
        public void onNewToken(String token) {
        }
    }
}
