/*
 * Picks one app locale from a saved forced tag or the system locale list, installs it in AppCompat
 * and as the JVM default, and points the shared NumberFormats formatters at matching symbols. The
 * forced tag is read from shared preferences only while NumberFormats.enabled is false, and is
 * then kept in NumberFormats.localeTag for later calls. Both methods hand back the given
 * Configuration when it already carries the wanted locales, and a changed copy otherwise.
 */
package com

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.text.DecimalFormatSymbols
import java.util.Locale

object LocaleUtils {

    init {
        "[\\.,\\u066B]".toRegex()
        "1234567890.,٫".toCharArray()
    }

    /**
     * Compares against a list holding only Locale.getDefault(); an equal configuration is returned
     * as is, avoiding a copy.
     */
    @JvmStatic
    fun withDefaultLocales(configuration: Configuration): Configuration {
        val defaultLocales = LocaleList(Locale.getDefault())
        return if (defaultLocales != configuration.locales) {
            Configuration(configuration).apply { setLocales(defaultLocales) }
        } else {
            configuration
        }
    }

    @JvmStatic
    fun applyLocale(context: Context, supportedLanguages: Array<String>, configuration: Configuration): Configuration {
        if (!NumberFormats.enabled) {
            val prefs = context.getSharedPreferences("fbs_locale_prefs", Context.MODE_PRIVATE)
            NumberFormats.localeTag = prefs.getString("forcedLocale", null)
            NumberFormats.enabled = true
        }
        val forcedLocaleStr = NumberFormats.localeTag
        val systemLocales = LocaleList.getDefault()
        val systemLocalesArray: Array<Locale> = (0 until systemLocales.size()).map { i: Int ->
            val systemLocale = systemLocales.get(i)
            // Indonesian is mapped to the legacy "in" language code
            if (systemLocale.language == "id") {
                AppLogger.log("LocaleHelper") { "Replacing locale $systemLocale with in-ID" }
                Locale("in", "ID")
            } else {
                systemLocale
            }
        }.toTypedArray()
        val systemLocalesList = LocaleList(*systemLocalesArray)
        val supportedLocale: Locale
        // A forced tag counts only if it appears verbatim in supportedLanguages. A system locale
        // of that language is then preferred so its region is kept: forced fr with system fr-CA,
        // en-US yields fr-CA, and with no French system entry it yields plain fr.
        if (forcedLocaleStr != null && supportedLanguages.contains(forcedLocaleStr)) {
            val negotiatedLocale: Locale? = systemLocalesList.getFirstMatch(arrayOf<String>(forcedLocaleStr))
            supportedLocale =
                if (negotiatedLocale != null && Locale(negotiatedLocale.language) == Locale(forcedLocaleStr)) {
                    negotiatedLocale
                } else {
                    Locale(forcedLocaleStr)
                }
        } else {
            // Keeps the system's best match if its bare language is supported, else takes the
            // first supported language, which throws NoSuchElementException when the array is
            // empty.
            val supportedLocales = supportedLanguages.map { Locale(it) }
            val negotiatedLocale = systemLocalesList.getFirstMatch(supportedLanguages)
            val supportedSystemLocale = if (negotiatedLocale != null && supportedLocales.contains(Locale(negotiatedLocale.language))) {
                negotiatedLocale
            } else {
                Locale(supportedLanguages.first())
            }
            supportedLocale = supportedSystemLocale
        }
        val supportedLocales = LocaleList(supportedLocale)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(supportedLocales))
        Locale.setDefault(supportedLocale)
        // Arabic and Malayalam fall back to US number formatting
        val numberFormatLocale = if (supportedLocale.isO3Language != "ara" && supportedLocale.isO3Language != "mal") {
            supportedLocale
        } else {
            Locale.US
        }
        NumberFormats.defaultLocale = numberFormatLocale
        // For ar-EG isO3Language is ara, so both formatters get US symbols.
        NumberFormats.decimalFormat.decimalFormatSymbols = DecimalFormatSymbols.getInstance(numberFormatLocale)
        NumberFormats.groupedFormat.decimalFormatSymbols = DecimalFormatSymbols.getInstance(numberFormatLocale)
        val currentLocales = configuration.locales
        // A copy is made unless the configuration lists exactly the chosen locale.
        return if (currentLocales.size() == 1 && currentLocales.get(0) == supportedLocale) {
            configuration
        } else {
            Configuration(configuration).apply { setLocale(supportedLocale) }
        }
    }

    const val ZERO: Int = 0
}
