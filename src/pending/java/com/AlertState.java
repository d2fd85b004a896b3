/*
 * Groups the states or events of an alert flow as nested final classes that implement AlertState.
 * The variants without data (Close, Refresh, Retry and Cancel) each expose a shared INSTANCE. The
 * rest carry final payloads: input text, a list of loaded items, a route with arguments, a query,
 * a selected item, an enabled flag or a failure message.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface AlertState {
    /**
     * No class overrides equals, so two objects of a variant compare equal only if they are the
     * same object; use INSTANCE for the data-free variants rather than new.
     */
    public static final class Close implements AlertState {
        @NotNull
        public static final Close INSTANCE = new Close();
    }

    public static final class Input implements AlertState {
        @NotNull
        public final String text;

        public Input(String text) {
            this.text = text;
        }
    }

    public static final class ItemsLoaded implements AlertState {
        @NotNull
        public final ArrayList items;

        public ItemsLoaded(@NotNull ArrayList items) {
            this.items = items;
        }
    }

    public static final class Navigate implements AlertState {
        @NotNull
        public final String route;
        public final RouteArguments arguments;

        public Navigate(@NotNull String route, RouteArguments arguments) {
            this.route = route;
            this.arguments = arguments;
        }
    }

    public static final class Query implements AlertState {
        @NotNull
        public final String query;

        public Query(@NotNull String query) {
            this.query = query;
        }
    }

    public static final class Refresh implements AlertState {
        @NotNull
        public static final Refresh INSTANCE = new Refresh();

    }

    public static final class Retry implements AlertState {
        @NotNull
        public static final Retry INSTANCE = new Retry();

    }

    public static final class Selected implements AlertState {
        @NotNull
        public final Selection.Item selection;

        public Selected(@NotNull Selection.Item selection) {
            this.selection = selection;
        }
    }

    public static final class Toggle implements AlertState {
        /**
         * A primitive boolean, so this payload can never be null.
         */
        public final boolean enabled;

        public Toggle(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class Cancel implements AlertState {
        @NotNull
        public static final Cancel INSTANCE = new Cancel();
    }

    public static final class Failed implements AlertState {
        /**
         * Stored as given; the constructor builds or checks nothing.
         */
        @NotNull
        public final String message;

        public Failed(@NotNull String message) {
            this.message = message;
        }
    }
}
