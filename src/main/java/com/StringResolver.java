/*
 * Declares a single lookup that maps a layout orientation and a string key to an int.
 */
package com;

import androidx.compose.foundation.gestures.Orientation;
import org.jetbrains.annotations.NotNull;

public interface StringResolver {
    int resolve(@NotNull Orientation orientation, String key);
}
