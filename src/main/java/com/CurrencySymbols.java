/*
 * Maps a currency code to the symbol shown for it. The code is upper-cased with Locale.ROOT before
 * matching, so "eur" and "EUR" give the same result. Any code not matched is returned unchanged,
 * in its original case. The three codes in legacyCurrencyCodes are among those that map to "$",
 * the same symbol as USD.
 */
package com;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class CurrencySymbols {
    /**
     * Fixed-size list from Arrays.asList: elements can be replaced but not added or removed. Its
     * three codes also appear as switch cases below, so adding a code here gives it no symbol
     * unless a case is added too.
     */
    @NotNull
    public static final List<String> legacyCurrencyCodes = Arrays.asList(new String[]{"USB", "USF", "USN"});

    @NotNull
    public static String getCurrencySymbol(@NotNull String str) {
        // Locale.ROOT keeps the upper-casing independent of the device locale, so codes containing
        // "i" still match their cases.
        String upperCase = str.toUpperCase(Locale.ROOT);
        switch (upperCase) {
            case "AED":
                return ".\u062f.\u0625";
            case "ARS":
                return "$";
            case "AUD":
                return "$";
            case "BHD":
                return ".\u062f.\u0628";
            case "BRL":
                return "$";
            case "BTC":
                return "\u20bf";
            case "CAD":
                return "$";
            case "CLP":
                return "$";
            case "CNY":
                return "\u00a5";
            case "COP":
                return "$";
            case "EUR":
                return "\u20ac";
            case "GBP":
                return "\u00a3";
            case "HKD":
                return "$";
            case "HUF":
                return "\u0192";
            case "IDR":
                return "\u20a8";
            case "INR":
                return "\u20b9";
            case "JPY":
                return "\u00a5";
            // For these four codes the code itself is used as the symbol.
            case "KHM":
                return "KHM";
            case "LAK":
                return "\u20ad";
            case "MMK":
                return "MMK";
            case "MXN":
                return "$";
            case "MYR":
                return "MYR";
            case "NGN":
                return "\u20a6";
            case "PES":
                return "PES";
            case "PHP":
                return "\u20b1";
            case "QAR":
                return "\ufdfc";
            case "SAR":
                return "\u0631\u064a\u0627\u0644";
            case "SGD":
                return "$";
            case "THB":
                return "\u0e3f";
            case "TND":
                return ".\u062f.\u062a";
            case "TRY":
                return "\u00a3";
            // USB, USF and USN fall through to the USD branch, so every code in
            // legacyCurrencyCodes renders as "$".
            case "USB":
            case "USD":
            case "USF":
            case "USN":
                return "$";
            case "UYU":
                return "$";
            case "VND":
                return "\u20ab";
            case "ZAR":
                return "R";
            case "USDT":
                return "\u20ae";
            default:
                // Returns the argument as passed, not the upper-cased copy, so "xyz" comes back as
                // "xyz".
                return str;
        }
    }
}
