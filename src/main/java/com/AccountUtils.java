/*
 * Helpers that turn an account record into display values and links. parseAmount reads a localized
 * decimal string into a long count of hundredths, and readBalance turns the platform's long
 * balance back into a decimal by moving the point two places left, so the two use the same scale.
 * buildLoginUrl and downloadUrl each pick a variant by whether the platform info reports MT4.
 * accountTitle and formatVolume build labels. Every method only reads its arguments and keeps no
 * state.
 */
package com;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public final class AccountUtils {
    public static final Long parseAmount(@NotNull Account account3, @NotNull String str) {
        DecimalFormat format = NumberFormats.decimalFormat;
        // Strips the locale's grouping separator and turns its decimal separator into a dot so the
        // text parses as a double. With grouping ',' and decimal '.', "1,234.56" becomes
        // "1234.56". If parsing fails the method returns null.
        Number number = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(str,
                String.valueOf(format.getDecimalFormatSymbols().getGroupingSeparator()), "", false),
                String.valueOf(format.getDecimalFormatSymbols().getDecimalSeparator()), ".", false));
        if (number != null) {
            double doubleValue = number.doubleValue();
            account3.type.getClass();
            // Scales to hundredths and truncates toward zero: 12.349 becomes 1234.9 and then 1234,
            // and -1.239 becomes -123. BigDecimal.valueOf uses the double's shortest string form,
            // so 0.29 gives exactly 29.
            return Long.valueOf(BigDecimal.valueOf(doubleValue).movePointRight(2).setScale(0, RoundingMode.DOWN).longValue());
        }
        return null;
    }

    @NotNull
    public static final String buildLoginUrl(@NotNull Account account3) {
        Account.InstrumentPlatform platform = account3.platform;
        Account.PlatformType platformType = null;
        Account.PlatformInfo platformInfo;
        if (platform != null && (platformInfo = platform.info()) != null) {
            platformType = platformInfo.platformType;
        }

        String value;
        // A missing platform, missing info or any type other than MT4 falls to the "5" variant.
        if (platformType == Account.PlatformType.MT4) {
            value = "4";
        } else {
            value = "5";
        }
        StringBuilder stringBuilder = TextBuilders.of("metatrader", value, "://account?login=");
        stringBuilder.append(account3.login);
        stringBuilder.append("&server=");

        String server = null;
        Account.InstrumentPlatform serverPlatform = account3.platform;
        if (serverPlatform != null) {
            Account.PlatformInfo serverInfo = serverPlatform.info();
            if (serverInfo != null) {
                server = serverInfo.server;
            }
        }
        // If platform or info is null, StringBuilder appends the text "null" here.
        stringBuilder.append(server);

        return stringBuilder.toString();
    }

    @NotNull
    public static final String downloadUrl(@NotNull Account account3) {
        Account.InstrumentPlatform platform = account3.platform;
        Account.PlatformType platformType = null;
        Account.PlatformInfo platformInfo;
        if (platform != null && (platformInfo = platform.info()) != null) {
            platformType = platformInfo.platformType;
        }
        // Uses the same MT4 test as buildLoginUrl; anything else, including a missing platform,
        // gets the second link.
        if (platformType == Account.PlatformType.MT4) {

            return "https://download.mql5.com/cdn/mobile/mt4/android?server=FBS-Demo,FBSInc2-Demo,FBS-Real-1,FBS-Real-2,FBS-Real-3,FBS-Real-4,FBS-Real-5,FBS-Real-6,FBS-Real-7,FBS-Real-8,FBS-Real-9,FBS-Real-10,FBSInc-Real-11,FBS-Real-12,FBS-Real-13,FBS-Real-14,FBS-Real-15,FBSInc-Real-15,FBS-Real-16,FBSInc-Real-16,FBS-Real-17,FBSInc-Real-17,FBS-Real-18,FBSInc-Real-18,FBSInc-bonus1,FBSInc-bonus2,FBSInc-bonus3,FBSInc-bonus4";
        }
        return "https://download.mql5.com/cdn/mobile/mt5/android?server=FBS-Real,FBS-Demo";
    }

    @NotNull
    public static final String formatVolume(long j, @NotNull String str, @NotNull AccountPreview accountPreview) {
        // The prefix is the preview description when set, otherwise the symbol for currency code
        // str. The amount is the absolute value of j in hundredths, floored to two places, so j =
        // -12345 gives 123.45 after the prefix.
        return new StringBuilder(accountPreview.getDescription() != null
                        ? accountPreview.getDescription()
                        : CurrencySymbols.getCurrencySymbol(str))
                .append(NumberFormatter.format(Math.abs(j / Math.pow(10, 2)), 2, RoundingMode.FLOOR))
                .toString();
    }

    @NotNull
    public static final String accountTitle(@NotNull Account account3, @NotNull ResourceProvider appContext, boolean z) {
        String str = account3.name;
        // A non-empty stored name wins. Otherwise the title comes from the account type's string
        // resource, with the login added after a space when z is true.
        if (!(str.length() == 0)) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(appContext.getString(account3.type.titleRes()));

        if (z) {
            builder.append(" ");
            builder.append(account3.login);
        }
        return builder.toString();
    }

    public static final BigDecimal readBalance(@NotNull Account account3) {
        BigDecimal balance;
        Account.InstrumentPlatform instrumentPlatform = account3.platform;
        if (instrumentPlatform != null) {
            // The balance is a count of hundredths, so 12345 becomes 123.45 after the shift below;
            // with no platform the result is zero.
            balance = BigDecimal.valueOf(instrumentPlatform.balance());
        } else {
            balance = BigDecimal.ZERO;
        }

        account3.type.getClass();
        return balance.movePointLeft(2);
    }

}
