/*
 * Defines the commands a screen can be sent. Commands without arguments are shared singletons; the
 * rest are small holders whose fields are set once in the constructor. None of the classes
 * override equals, so two commands with equal fields, such as two Text("a"), are distinct objects
 * and compare unequal. Only the singletons can be matched by identity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Command {
    public static final class Close implements Command {

        @NotNull
        public static final Close INSTANCE = new Close();
    }

    public static final class Open implements Command {

        @NotNull
        public static final Open INSTANCE = new Open();
    }

    public static final class Pause implements Command {

        @NotNull
        public static final Pause INSTANCE = new Pause();
    }

    public static final class Reset implements Command {

        @NotNull
        public static final Reset INSTANCE = new Reset();
    }

    public static final class Resume implements Command {

        @NotNull
        public static final Resume INSTANCE = new Resume();
    }

    public static final class Start implements Command {

        @NotNull
        public static final Start INSTANCE = new Start();
    }

    /**
     * Carries a width and a height; no range is checked, so zero or negative values pass through
     * unchanged.
     */
    public static final class Size implements Command {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Carries one string, stored exactly as passed.
     */
    public static final class Text implements Command {

        @NotNull
        public final String value;

        public Text(@NotNull String value) {
            this.value = value;
        }
    }

    /** Fetch the active alerts of the instrument [symbol] (the active alerts sheet). */
    public static final class Fetch implements Command {

        @NotNull
        public final String symbol;

        public Fetch(@NotNull String symbol) {
            this.symbol = symbol;
        }
    }

    /** Delete the alert [alertId] of the instrument [ticker] (the active alerts sheet). */
    public static final class DeleteAlert implements Command {
        public final long alertId;

        /**
         * Unlike symbol in Fetch, ticker carries no NotNull annotation, so null is not ruled out.
         */
        public final String ticker;

        public DeleteAlert(long alertId, String ticker) {
            this.alertId = alertId;
            this.ticker = ticker;
        }
    }

    /** Keep the "delete alerts without confirmation" setting. */
    public static final class SaveDeleteWithoutConfirmation implements Command {
        public final boolean value;

        public SaveDeleteWithoutConfirmation(boolean value) {
            this.value = value;
        }
    }
}
