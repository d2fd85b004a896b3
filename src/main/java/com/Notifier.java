package com;

/**
 * Callbacks for status, progress, count and error reports.
 */
public interface Notifier {
    void onStatus(String string);
    void onProgress(int i);
    void onCount(int i);
    void onError(String string);

    /** Shows [message] to the user (the account list's router), as a status. */
    default void notify(String message) {
        onStatus(message);
    }
}
