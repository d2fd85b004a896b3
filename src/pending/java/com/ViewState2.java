/*
 * Screen states in one closed family. Stateless ones are shared singletons, compared by identity
 * or type, and the rest carry one to three boolean flags fixed at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ViewState2 extends ScreenEvent2 {

    /**
     * Loading, default, error, success, cancelled and retry each exist as exactly one shared
     * instance.
     */
    final class LoadingState implements ViewState2 {
        @NotNull
        public static final LoadingState INSTANCE = new LoadingState();
    }

    final class DefaultState implements ViewState2 {
        @NotNull
        public static final DefaultState INSTANCE = new DefaultState();
    }

    final class ErrorState implements ViewState2 {
        @NotNull
        public static final ErrorState INSTANCE = new ErrorState();
    }

    final class SuccessState implements ViewState2 {
        @NotNull
        public static final SuccessState INSTANCE = new SuccessState();
    }

    final class CancelledState implements ViewState2 {
        @NotNull
        public static final CancelledState INSTANCE = new CancelledState();
    }

    final class RetryState implements ViewState2 {
        @NotNull
        public static final RetryState INSTANCE = new RetryState();
    }

    /**
     * Not a singleton, so each EmptyState is a distinct object, and the int constructor ignores
     * its value.
     */
    final class EmptyState implements ViewState2 {
        public EmptyState() {}

        public EmptyState(int value) {}
    }

    /**
     * Only visibility is carried here; enabled and loading need ToggleState.
     */
    final class VisibleState implements ViewState2 {
        public final boolean visible;

        public VisibleState(boolean visible) {
            this.visible = visible;
        }
    }

    final class EnabledState implements ViewState2 {
        public final boolean enabled;

        public EnabledState(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Holds visibility, enabled and loading together, so one state value can set all three at
     * once.
     */
    final class ToggleState implements ViewState2 {
        public final boolean visible;
        public final boolean enabled;
        public final boolean loading;

        public ToggleState(boolean visible, boolean enabled, boolean loading) {
            this.visible = visible;
            this.enabled = enabled;
            this.loading = loading;
        }
    }

    /**
     * A single boolean whose meaning is left to the reader of the state.
     */
    final class FlagState implements ViewState2 {
        public final boolean flag;

        public FlagState(boolean flag) {
            this.flag = flag;
        }
    }
}
