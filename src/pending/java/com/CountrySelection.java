/*
 * Immutable holder of a phone string, a selected Country and social-auth data; only the country
 * and the auth data are marked non-null.
 */
package com;

import com.pellaza.countries.data.api.models.Country;

import org.jetbrains.annotations.NotNull;

public final class CountrySelection {

   public final String phone;

   @NotNull
   public final Country country;

   @NotNull
   public final SocialAuth.SocialAuthData authData;

   public CountrySelection(String phone, @NotNull Country country, @NotNull SocialAuth.SocialAuthData authData) {
      this.phone = phone;
      this.country = country;
      this.authData = authData;
   }
}
