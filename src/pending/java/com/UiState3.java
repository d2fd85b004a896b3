/*
 * Defines the UI states as seven nested implementations. Failed, Idle and Ready are shared
 * singletons; Progress, Labeled and Selected carry data; Empty is created fresh each time, and its
 * int constructor ignores its argument. None overrides equals, so two Empty or data instances are
 * equal only when they are the same object.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface UiState3 {

    public static final class Empty implements UiState3 {
        public Empty() {
        }

        public Empty(int i) {
        }
    }

    public static final class Failed implements UiState3 {

        @NotNull
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Progress implements UiState3 {
        public final long position;
        public final boolean animated;

        /**
         * Both the position and the animated flag are fixed at construction.
         */
        public Progress(long position, boolean animated) {
            this.position = position;
            this.animated = animated;
        }
    }

    public static final class Idle implements UiState3 {

        @NotNull
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Labeled implements UiState3 {

        @NotNull
        public final String label;

        public Labeled(@NotNull String label) {
            this.label = label;
        }
    }

    public static final class Ready implements UiState3 {

        @NotNull
        public static final Ready INSTANCE = new Ready();
    }

    public static final class Selected implements UiState3 {

        @NotNull
        public final ScreenState.Content item;

        public Selected(@NotNull ScreenState.Content content) {
            this.item = content;
        }
    }
}
