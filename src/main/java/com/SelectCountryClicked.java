/*
 * Models one registration result, a click on country selection, as a single shared instance that
 * carries no data.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SelectCountryClicked implements RegistrationResult {

    @NotNull
    public static final SelectCountryClicked INSTANCE = new SelectCountryClicked();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class counts as equal, which agrees with the fixed hashCode below.
        return !(obj instanceof SelectCountryClicked) ? false : true;
    }

    public int hashCode() {
        return 366347909;
    }

    @NotNull
    public String toString() {
        return "SelectCountryClicked";
    }
}
