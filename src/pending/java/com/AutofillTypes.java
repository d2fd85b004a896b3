/*
 * Exposes a singleton holder of autofill hints through the interface constant hints. The holder
 * builds hint values from string names with OverlayContainer.hintOf while its class initializes,
 * and keeps the password hint in a field. Reading hints reads AutofillHints.INSTANCE, so the first
 * access triggers the nested class's static block, which makes every hintOf call in the listed
 * order.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface AutofillTypes {
    /**
     * Reading this constant loads AutofillHints and so runs its whole static block once.
     */
    @NotNull
    public static final AutofillHints hints = AutofillHints.INSTANCE;

    public static final class AutofillHints {
        @NotNull
        public static final AutofillHints INSTANCE;
        @NotNull
        public static final AutofillHint password;

        static {
            // INSTANCE is set before any hintOf call runs.
            AutofillHints autofillHints = new AutofillHints();
            INSTANCE = autofillHints;
            // Each name below is passed to hintOf during class loading, in this order. Only the
            // "password" result is kept in a field; to keep another hint, assign its result to a
            // new static field the same way.
            OverlayContainer.hintOf("username");
            password = OverlayContainer.hintOf("password");
            OverlayContainer.hintOf("emailAddress");
            OverlayContainer.hintOf("newUsername");
            OverlayContainer.hintOf("newPassword");
            OverlayContainer.hintOf("postalAddress");
            OverlayContainer.hintOf("postalCode");
            OverlayContainer.hintOf("creditCardNumber");
            OverlayContainer.hintOf("creditCardSecurityCode");
            OverlayContainer.hintOf("creditCardExpirationDate");
            OverlayContainer.hintOf("creditCardExpirationMonth");
            OverlayContainer.hintOf("creditCardExpirationYear");
            OverlayContainer.hintOf("creditCardExpirationDay");
            OverlayContainer.hintOf("addressCountry");
            OverlayContainer.hintOf("addressRegion");
            OverlayContainer.hintOf("addressLocality");
            OverlayContainer.hintOf("streetAddress");
            OverlayContainer.hintOf("extendedAddress");
            OverlayContainer.hintOf("extendedPostalCode");
            OverlayContainer.hintOf("personName");
            OverlayContainer.hintOf("personGivenName");
            OverlayContainer.hintOf("personFamilyName");
            OverlayContainer.hintOf("personMiddleName");
            OverlayContainer.hintOf("personMiddleInitial");
            OverlayContainer.hintOf("personNamePrefix");
            OverlayContainer.hintOf("personNameSuffix");
            OverlayContainer.hintOf("phoneNumber");
            OverlayContainer.hintOf("phoneNumberDevice");
            OverlayContainer.hintOf("phoneCountryCode");
            OverlayContainer.hintOf("phoneNational");
            OverlayContainer.hintOf("gender");
            OverlayContainer.hintOf("birthDateFull");
            OverlayContainer.hintOf("birthDateDay");
            OverlayContainer.hintOf("birthDateMonth");
            OverlayContainer.hintOf("birthDateYear");
            OverlayContainer.hintOf("smsOTPCode");
        }
    }
}
