/*
 * Defines screen events as one interface with eight nested final implementations. Five carry no
 * data and expose a shared INSTANCE. MessageEvent, NavigateEvent and SelectEvent each wrap one
 * final payload field that their constructor sets. None of them overrides equals, so events
 * compare by identity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ScreenEvent {

    public static final class CloseEvent implements ScreenEvent {

        @NotNull
        public static final CloseEvent INSTANCE = new CloseEvent();
    }

    public static final class DismissEvent implements ScreenEvent {

        @NotNull
        public static final DismissEvent INSTANCE = new DismissEvent();
    }

    public static final class MessageEvent implements ScreenEvent {

        @NotNull
        public final String text;

        /**
         * Stores the given text as is; each call makes a new object, so two messages with the same
         * text are not equal.
         */
        public MessageEvent(@NotNull String str) {
            this.text = str;
        }
    }

    public static final class NavigateEvent implements ScreenEvent {

        @NotNull
        public final FullVerificationCheckerState destination;

        /**
         * Keeps the destination state that the event carries; as with the other payload events,
         * equality is by reference.
         */
        public NavigateEvent(@NotNull FullVerificationCheckerState fullVerificationCheckerState) {
            this.destination = fullVerificationCheckerState;
        }
    }

    public static final class RetryEvent implements ScreenEvent {

        @NotNull
        public static final RetryEvent INSTANCE = new RetryEvent();
    }

    public static final class SelectEvent implements ScreenEvent {

        @NotNull
        public final ListEntry item;

        public SelectEvent(@NotNull ListEntry entry) {
            this.item = entry;
        }
    }

    public static final class ShowLoading implements ScreenEvent {

        @NotNull
        public static final ShowLoading INSTANCE = new ShowLoading();
    }

    public static final class HideLoading implements ScreenEvent {

        @NotNull
        public static final HideLoading INSTANCE = new HideLoading();
    }
}
