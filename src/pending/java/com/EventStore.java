/*
 * Keyed event store contract: check whether it is open, test for a key, load an event, and store a
 * payload with a delay.
 */
package com;

import androidx.annotation.NonNull;

public interface EventStore {
    boolean isOpen();

    boolean contains(@NonNull String key);

    @NonNull
    StoredEvent load(@NonNull String key);

    void storeWithDelay(@NonNull String key, long delay, @NonNull EventPayload payload);
}
