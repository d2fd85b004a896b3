/*
 * Search commands as distinct types: Clear and Reset carry no data, while Query, Select and
 * Suggestion each hold one string, namely the query text, the chosen selection or the suggestion.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SearchCommand {
    public static final class Clear implements SearchCommand {
        @NotNull
        public static final Clear INSTANCE;

        static {
            // Clear has no fields and doesn't override equals, so it is told apart by its type or
            // by identity with this shared instance.
            INSTANCE = new Clear();
        }
    }

    public static final class Query implements SearchCommand {
        @NotNull
        public final String query;

        public Query(final String query) {
            this.query = query;
        }
    }

    public static final class Reset implements SearchCommand {
        @NotNull
        public static final Reset INSTANCE;

        static {
            INSTANCE = new Reset();
        }
    }

    public static final class Select implements SearchCommand {
        @NotNull
        public final String selection;

        public Select(final String selection) {
            this.selection = selection;
        }
    }

    public static final class Suggestion implements SearchCommand {
        @NotNull
        public final String suggestion;

        public Suggestion(@NotNull final String suggestion) {
            this.suggestion = suggestion;
        }
    }
}
