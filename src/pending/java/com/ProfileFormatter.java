/*
 * Turns user profile data into display values: an address line, a contact channel type and a phone
 * string.
 */
package com;

import com.pellaza.pa.markets.R;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ProfileFormatter {
   @NotNull
   public static final String formatAddress(@NotNull UserProfile.Address address, @NotNull ResourceProvider resources) {
      CharSequence country = address.country;
      String city = address.city;
      String street = address.street;
      // Falls back to the not-specified text only when all three parts are empty; otherwise all
      // three are joined, so an empty city gives, for example, "Spain, , Main St".
      return country.length() == 0 && city.length() == 0 && street.length() == 0 ? resources.getString(R.string.app_profile_and_security_screen_not_specified_common_description) : country + ", " + city + ", " + street;
   }

   public static final ContactChannelUi.Type toContactType(@NotNull UserProfile profile) {
      UserProfile.ContactChannel channel = profile.contactChannel;
      ContactChannelUi.Type type;
      // A missing contact channel yields null rather than a type.
      if (channel == null) {
         type = null;
      } else {
         // Maps by ordinal: the first constant becomes SMS and the second becomes EMAIL, and any
         // later constant throws ClosingDealException.
         switch (channel.ordinal()) {
            case 0:
               type = ContactChannelUi.Type.SMS;
               break;
            case 1:
               type = ContactChannelUi.Type.EMAIL;
               break;
            default:
               throw new ClosingDealException(0);
         }
      }

      return type;
   }

   @NotNull
   public static final String formatPhone(@NotNull UserProfile profile) {
      String phoneCode = profile.phoneCode;
      String phoneNumber = profile.phoneNumber;
      String phone = "+" + phoneCode + phoneNumber;
      // Returns "+" followed by the code and the number (for example, code 44 and number 700 give
      // +44700), or an empty string when StringsKt.G returns true for the number.
      return !StringsKt.G((CharSequence) phoneNumber) ? phone : "";
   }
}
