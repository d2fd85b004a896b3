/*
 * Exposes an id and an event-actions reference, both as non-null ValueRef values.
 */
package com;

import androidx.annotation.NonNull;

public interface Identifiable {
    @NonNull
    ValueRef getEventActions();

    @NonNull
    ValueRef getId();
}
