/*
 * Declares a single method that returns a Kotlin Flow of strings.
 */
package com;

import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

public interface EventsHandler {
    @NotNull
    Flow<String> handleEvents();

}
