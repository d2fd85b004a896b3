/*
 * A Function0 whose variant selects one of thirteen branches, each building or returning a value
 * on demand. The results are enum serializers made by GeneralHelper.createEnumSerializer, Unit, a
 * locale-aware date format, fixed message strings and default objects. Each call builds a fresh
 * value wherever the branch constructs one.
 */
package com;

import android.text.format.DateFormat;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueProvider8 implements Function0 {
    public final int variant;

    public ValueProvider8(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Serial names and annotations are passed as parallel arrays of equal length and
                // paired with the enum values by position.
                return GeneralHelper.createEnumSerializer("com.dorledor.accounts.models.Account.AccountStatus", Account.AccountStatus.values(), new String[]{"active", "archived", "restoring", null}, new Annotation[][]{null, null, null, null});
            case 1:
                return Unit.INSTANCE;
            case 2:
                return GeneralHelper.createEnumSerializer("com.pellaza.countries.data.api.models.CountryUpdateStatusResponse.CountryStatus", CountriesResponse.CountriesStatus.values(), new String[]{"new", "rejected", "completed", "cancelled", "invalid"}, new Annotation[][]{null, null, null, null, null});
            case 3:
                return Unit.INSTANCE;
            case 4:
                // getBestDateTimePattern arranges the weekday, day, full month and year skeleton
                // in the order DateFormats.locale expects before the format is created.
                return DateFormats.createDateFormat(DateFormat.getBestDateTimePattern(DateFormats.locale, "EEEEddMMMMyyyy"));
            case 5:
                return new MobileColorsResponse(0);
            case 6:
                // The logger level is read, but this branch returns only the fixed message text.
                int level = DorsalinLogger.level;
                return "Dorsalin.getInAppContentBlocksPlaceholder return null";
            case 7:
                return "steps cannot be empty at start";
            case 8:
                return Unit.INSTANCE;
            case 9:
                return new IntOffsetValue(0L);
            case 10:
                return "Token is expired! Refresh";
            case 11:
                Setting.Companion companion = Setting.Companion;
                return new ValueBox<>(Setting.Defaults.INSTANCE.value);
            // Any variant above 11, or a negative one, produces the identity verification method
            // serializer.
            default:
                return GeneralHelper.createEnumSerializer("com.dorledor.verification.user.model.VerificationMethodResponse.IdentityVerificationMethod", IdentityVerificationMethodEnum.IdentityVerificationMethod.values(), new String[]{"manual", "sumsub", null}, new Annotation[][]{null, null, null});
        }
    }
}
