/*
 * Read-write contract for a non-null FrameRenderer sink that implementers store and replace.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SinkHolder {
    @NotNull
    FrameRenderer getSink();

    void setSink(@NotNull FrameRenderer frameRenderer);
}
