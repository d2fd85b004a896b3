/*
 * Defines the events a country-selection flow can emit: loaded and filtered results, failures with
 * or without details, an empty result, reset and retry signals, and a chosen selection. Events
 * that carry data are immutable holders filled by their constructors, while the data-less Reset
 * and Retry each expose one shared instance.
 */
package com;

import com.SocialLoginResult.SocialAuthData;
import com.pellaza.countries.data.api.models.Country;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CountryEvent {

    public static final class CountriesFiltered implements CountryEvent {

        @NotNull
        public final List<Country> countries;
        public final String query;

        @NotNull
        public final String locale;

        /**
         * Parameters arrive as query, locale, countries, unlike the field order, and the raw list
         * reference is stored as is, so later changes to the caller's list show here.
         */
        public CountriesFiltered(String query, @NotNull String locale, @NotNull List countries) {
            this.countries = countries;
            this.query = query;
            this.locale = locale;
        }
    }

    public static final class CountriesLoaded implements CountryEvent {

        @NotNull
        public final List<Country> countries;

        public CountriesLoaded(@NotNull List<Country> countries) {
            this.countries = countries;
        }
    }

    public static final class DetailedFailure implements CountryEvent {
        public final String message;

        @NotNull
        public final String details;

        public DetailedFailure(String message, @NotNull String details) {
            this.message = message;
            this.details = details;
        }
    }

    /**
     * Carries no data and, unlike Reset and Retry, has no shared instance, so each use creates a
     * new object.
     */
    public static final class Empty implements CountryEvent {
    }

    public static final class Failure implements CountryEvent {
        public final String message;

        public Failure(String message) {
            this.message = message;
        }
    }

    public static final class Reset implements CountryEvent {

        /**
         * Reset holds no fields, so this single instance can serve every use, and likewise for
         * Retry below.
         */
        @NotNull
        public static final Reset INSTANCE = new Reset();
    }

    public static final class Retry implements CountryEvent {

        @NotNull
        public static final Retry INSTANCE = new Retry();
    }

    public static final class Selected implements CountryEvent {

        @NotNull
        public final SocialAuthData selection;

        public Selected(@NotNull SocialAuthData socialAuthData) {
            this.selection = socialAuthData;
        }
    }
}
