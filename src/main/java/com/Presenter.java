/*
 * Contract for something that can be shown, can report whether it is showing, and exposes a
 * ResultCallback; Defaults.NONE implements it with no effects.
 */
package com;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface Presenter {

    void show();

    boolean isShowing();

    /**
     * May return null, as Defaults.NONE does, so callers must check the result before using it.
     */
    ResultCallback getHandler();

    interface ResultCallback {
        Object onResult(@NotNull Continuation jobResult);
    }

    final class Defaults {
        /**
         * A presenter that never shows anything.
         */
        @NotNull
        public static final Presenter NONE = new Presenter() {
            @Override
            public void show() {
            }

            @Override
            public boolean isShowing() {
                return false;
            }

            @Override
            public ResultCallback getHandler() {
                return null;
            }
        };
    }
}
