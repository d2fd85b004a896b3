/*
 * Closed set of results for a country-picking screen. Four cases carry data: a loaded country
 * list, an error state, query text, search text and a selected code. Two cases carry nothing:
 * dismiss and retry. Consumers tell the cases apart by type, and each payload-free case offers one
 * shared INSTANCE to use instead of a fresh object.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChangeCountryLoadResult {

  public final class CountriesLoaded implements ChangeCountryLoadResult {
    /**
     * The list is stored as given; later changes to it by the caller are seen through this field.
     */
    public CountriesLoaded(@NotNull List<Country> countries) {
      this.countries = countries;
    }

    @NotNull
    public final List<Country> countries;
  }

  public final class Dismiss implements ChangeCountryLoadResult {
    @NotNull
    public static final ChangeCountryLoadResult.Dismiss INSTANCE = new ChangeCountryLoadResult.Dismiss();
  }

  public final class ErrorShown implements ChangeCountryLoadResult {
    public ErrorShown(@NotNull ChangeCountryLoadState error) {
      this.error = error;
    }

    @NotNull
    public final ChangeCountryLoadState error;
  }

  public final class QueryChanged implements ChangeCountryLoadResult {
    public QueryChanged(@NotNull String query) {
      this.query = query;
    }

    @NotNull
    public final String query;
  }

  public final class Retry implements ChangeCountryLoadResult {
    @NotNull
    public static final ChangeCountryLoadResult.Retry INSTANCE = new ChangeCountryLoadResult.Retry();
  }

  public final class Search implements ChangeCountryLoadResult {
    public Search(@NotNull String text) {
      this.text = text;
    }

    @NotNull
    public final String text;
  }

  /**
   * Carries the chosen country's code as a string, not the Country object itself.
   */
  public final class Selected implements ChangeCountryLoadResult {
    public Selected(@NotNull String code) {
      this.code = code;
    }

    @NotNull
    public final String code;
  }
}
