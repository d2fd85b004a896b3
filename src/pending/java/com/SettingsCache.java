/*
 * Keeps the current Crashlytics settings, seeded with defaults at construction, and can load
 * previously cached settings. loadCachedSettings reads the cached JSON through the referrer
 * helper, parses it, and returns it only if the cache behavior and expiry allow; each miss or
 * failure yields null. The other collaborators are only kept in fields.
 */
package com;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsCache {

    public final AtomicReference<CrashlyticsSettings> cachedSettings;
    public final AtomicReference<CompletionSource<CrashlyticsSettings>>
        cachedSettingsHolder;
    public final SettingsRequest settingsRequest;
    public final Checks checks;
    public final SettingsJsonParser settingsJsonParser;
    public final ReferrerHelper referrerHelper;
    public final CrashlyticsRequestHelper requestHelper;
    public final SettingsDataSource dataSource;
    public final Context context;

    public SettingsCache(
        Context context,
        SettingsRequest settingsRequest,
        Checks checks,
        SettingsJsonParser settingsJsonParser,
        ReferrerHelper referrerHelper,
        CrashlyticsRequestHelper requestHelper,
        SettingsDataSource dataSource
    ) {
        this.cachedSettings = new AtomicReference<>();
        this.cachedSettingsHolder = new AtomicReference<>(new CompletionSource<>());
        this.context = context;
        this.settingsRequest = settingsRequest;
        this.checks = checks;
        this.settingsJsonParser = settingsJsonParser;
        this.referrerHelper = referrerHelper;
        this.requestHelper = requestHelper;
        this.dataSource = dataSource;
        // Seeding with defaults gives getCachedSettings a value right after construction.
        this.cachedSettings.set(DefaultSettingsFactory.defaultSettings(checks));
    }

    public final CrashlyticsSettings loadCachedSettings(
        CacheBehavior cacheExpirationBehavior
    ) {
        CrashlyticsSettings settings = null;
        final CrashlyticsSettings parsedSettings;
        try {
            // SKIP_CACHE_LOOKUP returns null without reading; a null behavior falls through, since
            // equals is called on the constant.
            if (CacheBehavior.SKIP_CACHE_LOOKUP
                .equals(cacheExpirationBehavior)) {
                return null;
            }

            final var jsonObject = this.referrerHelper.readCachedSettings();
            // Missing cached JSON is a miss, not an error.
            if (jsonObject == null) {
                Log.isLoggable(
                    "FirebaseCrashlytics",
                    3
                );
                return null;
            }

            parsedSettings = this.settingsJsonParser.parseSettingsJson(jsonObject);
            jsonObject.toString();
            Log.isLoggable(
                "FirebaseCrashlytics",
                3
            );
            // Null check on checks before the clock is read.
            this.checks.getClass();
            final var currentTimeInMillis = System.currentTimeMillis();

            // IGNORE_CACHE_EXPIRATION returns even stale settings; otherwise expiresAtMillis 1000
            // with a clock of 2000 counts as expired.
            if (!CacheBehavior.IGNORE_CACHE_EXPIRATION
                .equals(cacheExpirationBehavior)) {
                final var expiresAtMillis = parsedSettings.expiresAtMillis;
                if (expiresAtMillis < currentTimeInMillis) {
                    Log.isLoggable(
                        "FirebaseCrashlytics",
                        2
                    );
                    return null;
                }
            }
        } catch (Exception e) {
            Log.e(
                "FirebaseCrashlytics",
                "Failed to get cached settings",
                e
            );
            // settings is still null here, so any read or parse failure yields null.
            return settings;
        }

        try {
            Log.isLoggable(
                "FirebaseCrashlytics",
                2
            );
            // Reached only by settings that passed the behavior and expiry checks.
            return parsedSettings;
        } catch (Exception e) {
            settings = parsedSettings;
            Log.e(
                "FirebaseCrashlytics",
                "Failed to get cached settings",
                e
            );
            return settings;
        }
    }

    /**
     * Returns the current reference, which holds the defaults unless replaced.
     */
    public final CrashlyticsSettings getCachedSettings() {
        return this.cachedSettings.get();
    }
}
