/*
 * Extends NodeProvider with playback callbacks. resumeInternal and onHide both call onPlayback,
 * buffering defaults to false and onRelease does nothing.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface PlayerControl extends NodeProvider {
    void onPlayback();

    void onStateChanged(@NotNull StateSnapshot snapshot, @NotNull DispatcherKeys dispatcherKeys, long value);

    default boolean isBuffering(){
        return false;
    }

    default void resumeInternal(){
        onPlayback();
    }

    /**
     * Returns the shared default timeout from TimeoutDefaults as a long.
     */
    default long getTimeoutMs(){
        int revision = TimeoutDefaults.revision;
        return TimeoutDefaults.defaultTimeout;
    }

    default void onRelease(){

    }

    @Override
    default void onHide(){
        onPlayback();
    }
}
