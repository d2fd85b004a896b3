/*
 * Lists the states a screen can be in as implementations of one marker interface. All states
 * except Error are stateless singletons reached through INSTANCE, so they can be compared by
 * identity or checked with instanceof. Error is created per use and carries a message.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ScreenState2 {

    /**
     * Singleton: compare with INSTANCE or use instanceof; no other instance is created in the code
     * shown.
     */
    public static final class Cancelled implements ScreenState2 {
        @NotNull
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Dismissed implements ScreenState2 {
        @NotNull
        public static final Dismissed INSTANCE = new Dismissed();
    }
    public static final class Empty implements ScreenState2 {
        @NotNull
        public static final Empty INSTANCE = new Empty();
    }
    /**
     * The only state that holds data; a new instance is made for each error, so compare by type
     * rather than identity. The message is not annotated as non-null.
     */
    public static final class Error implements ScreenState2 {
        public final String message;

        public Error(String str) {
            this.message = str;
        }
    }
    public static final class Idle implements ScreenState2 {
        @NotNull
        public static final Idle INSTANCE = new Idle();
    }
    public static final class Loading implements ScreenState2 {
        @NotNull
        public static final Loading INSTANCE = new Loading();
    }
    public static final class Pending implements ScreenState2 {
        @NotNull
        public static final Pending INSTANCE = new Pending();
    }
    public static final class Refreshing implements ScreenState2 {
        @NotNull
        public static final Refreshing INSTANCE = new Refreshing();
    }
    public static final class Retry implements ScreenState2 {
        @NotNull
        public static final Retry INSTANCE = new Retry();
    }
    public static final class Success implements ScreenState2 {
        @NotNull
        public static final Success INSTANCE = new Success();
    }
    public static final class Unknown implements ScreenState2 {
        @NotNull
        public static final Unknown INSTANCE = new Unknown();
    }
}
