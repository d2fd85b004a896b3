/*
 * Lets consumers of MultiWindowModeInfo subscribe to and unsubscribe from multi-window mode
 * changes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface MultiWindowModeProvider {
    void addOnMultiWindowModeChangedListener(@NotNull ValueConsumer<MultiWindowModeInfo> consumer);

    void removeOnMultiWindowModeChangedListener(@NotNull ValueConsumer<MultiWindowModeInfo> consumer);
}
