/*
 * Wraps one untyped source object and sends requests and responses through it. What the source is
 * depends on the constructor used: an iterable, a URL string, feature settings, a network cache or
 * a small HashMap. Each instance method casts the source to the type it expects, so calling a
 * method on an instance built for another role throws ClassCastException. The static helpers build
 * request headers and report parameters from a SettingsRequest without touching any instance.
 */
package com;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public final class CrashlyticsRequestHelper implements ValueMapper, IteratorSource {
    /**
     * Untyped source. For example, parseSettingsResponse expects the String URL stored by the URL
     * constructor.
     */
    public final Object source;

    public CrashlyticsRequestHelper(Object obj) {
        this.source = obj;
    }

    /**
     * Client type, client version and Accept headers are set on every call. Each other header is
     * added only when its setting is non-null. The installation id is fetched again from the
     * provider on every call.
     */
    public static void addHeaders(HttpRequestBuilder request, SettingsRequest settings) {
        String appId = settings.googleAppId;
        if (appId != null) {
            request.header("X-CRASHLYTICS-GOOGLE-APP-ID", appId);
        }
        request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.4");
        request.header("Accept", "application/json");
        String deviceModel = settings.deviceModel;
        if (deviceModel != null) {
            request.header("X-CRASHLYTICS-DEVICE-MODEL", deviceModel);
        }
        String osBuildVersion = settings.osBuildVersion;
        if (osBuildVersion != null) {
            request.header("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion);
        }
        String osDisplayVersion = settings.osDisplayVersion;
        if (osDisplayVersion != null) {
            request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion);
        }
        String installationId = ((InstallIdResult) settings.installIdProvider.get()).crashlyticsInstallId;
        if (installationId != null) {
            request.header("X-CRASHLYTICS-INSTALLATION-ID", installationId);
        }
    }

    /**
     * Source is turned into text with Integer.toString, so 2 becomes "2". Instance is added only
     * when TextUtils.isEmpty is false, so a null or empty id leaves the map with three entries.
     */
    public static HashMap createReportParams(SettingsRequest settings) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("build_version", settings.buildVersion);
        hashMap.put("display_version", settings.displayVersion);
        hashMap.put("source", Integer.toString(settings.source));
        String instanceId = settings.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }

    @Override
    public Object asFileSource(Object obj) {
        // Casts without converting, so an argument that is not an IndicatorType throws
        // ClassCastException.
        return (IndicatorType) obj;
    }

    /**
     * A null content type counts as JSON. Zip is detected by substring matching, so a type with
     * extra parameters after the media type still matches.
     */
    @NonNull
    public CompositionResult loadZipBundle(Context context, @NonNull InputStream inputStream, String contentType, String cacheKey) throws IOException {
        String type;
        if (contentType == null) {
            type = "application/json";
        } else {
            type = contentType;
        }
        if (type.contains("application/zip") || type.contains("application/x-zip") || type.contains("application/x-zip-compressed")) {
            FetchLogger.log();
            FileExtensionType extension = FileExtensionType.ZIP;
            if (cacheKey != null) {
                NetworkCacheType.filenameFor(extension, true);
                throw null;
            }
            CompositionResult result = CompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
            if (cacheKey != null && result.value != null) {
                NetworkCacheType.filenameFor(extension, true);
                throw null;
            }
            return result;
        }
        throw null;
    }

    @Override
    public Iterator iterator2() {
        // Needs the source to be an Iterable, as stored by the single-object constructor.
        return ((Iterable) this.source).iterator();
    }

    public int getIconResId() {
        return R.drawable.ic_ai_analytics_simple;
    }

    /**
     * Any status from 200 to 203 counts as success. Other codes are logged with the URL and return
     * null. A body that is not valid JSON is logged, along with its text, and also returns null.
     */
    public JSONObject parseSettingsResponse(HttpResponseData response) {
        String url = (String) this.source;
        int code = response.code;
        Log.isLoggable("FirebaseCrashlytics", 2);
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: " + code + ") from " + url, null);
            return null;
        }
        String body = response.body;
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from " + url, e);
            Log.w("FirebaseCrashlytics", "Settings response " + body, null);
            return null;
        }
    }

    /**
     * Reads the delegated property at index 9 as a Boolean and also needs the settings to be
     * active. The && short-circuits, so isActive is not called when the flag is false.
     */
    public boolean isCollectionEnabled() {
        FeatureSettings settings = (FeatureSettings) this.source;
        return (Boolean) settings.enabledFlag.getValue(settings, FeatureSettings.properties[9]) && settings.isActive();
    }

    public CrashlyticsRequestHelper() {
        // The source starts as an empty HashMap with an initial capacity of three.
        this.source = new HashMap<>(3);
    }

    public CrashlyticsRequestHelper(NetworkCacheType cache, @NonNull FetchClient fetchClient) {
        this.source = cache;
    }

    public CrashlyticsRequestHelper(String url, UrlOptions options) {
        // A null URL is rejected with IllegalArgumentException before anything is stored.
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.source = url;
    }
}
