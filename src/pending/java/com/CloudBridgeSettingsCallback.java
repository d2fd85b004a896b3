/*
 * Groups small static helpers with a settings callback. When settings fetched successfully, the
 * callback issues a GET GraphRequest for cloudbridge settings handled by SettingsResponseHandler.
 * The helpers map integer codes to names or fallback flags, append values to a StringBuilder, and
 * copy a map.
 */
package com;

import com.facebook.GraphRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class CloudBridgeSettingsCallback implements JsonTypeAdapter.SettingsCallback {
    @Override
    public void fetchCloudBridgeSettings(boolean success) {
        // A failed fetch issues no request.
        if (!success) {
            return;
        }
        CloudBridgeSettings settings = CloudBridgeSettings.INSTANCE;
        try {
            // Keeps the JSONException handler reachable for the compiler.
            if (false) {
                throw (JSONException) null;
            }
            SettingsResponseHandler callback1 = new SettingsResponseHandler();
            // The path is the value of com.facebook.c.b() followed by "/cloudbridge_settings".
            GraphRequest graphRequest = new GraphRequest(null, com.facebook.c.b().concat("/cloudbridge_settings"), null, HttpMethod.GET, callback1, 32);
            SdkLogger.Companion logger = SdkLogger.Companion;
            synchronized (com.facebook.c.b_4) {
            }
            graphRequest.d();
        } catch (JSONException e) {
            SdkLogger.Companion logger = SdkLogger.Companion;
            // A JSONException is reported, and no request is made.
            ExceptionReporter.report(e);
            synchronized (com.facebook.c.b_4) {
            }
        }
    }

    public static boolean isFallbackAllowed(final int type) {
        // Codes 1, 4 and 5 give true, and codes 2, 3 and 6 give false; any other code throws
        // NullPointerException through throw null.
        switch (type) {
            case 1:

            case 4:

            case 5:
                return true;
            case 2:

            case 3:

            case 6:
                return false;
            default:
                throw null;
        }
    }

    public static String joinWith( final char separator,  final String first, final String second) {
        // second comes after first, and the separator goes last, e.g. ('/', "a", "b") gives "ab/".
        final StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(separator);
        return sb.toString();
    }

    public static String appendLongAndSuffix( final long longValue,  final String suffix, final StringBuilder sb) {
        // sb is changed in place, and the whole buffer is returned, e.g. "x=" with 5 and "ms"
        // gives "x=5ms".
        sb.append(longValue);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntAndSuffix(final StringBuilder sb, final int intValue,  final String suffix) {
        // sb is changed in place, and the whole buffer is returned, e.g. "n=" with 3 and "px"
        // gives "n=3px".
        sb.append(intValue);
        sb.append(suffix);
        return sb.toString();
    }

    public static Map unmodifiableCopy( final HashMap hashMap) {
        // The copy means later changes to hashMap are not seen through the returned map.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static String loginBehaviorName(final int loginBehavior) {
        // Codes 1 to 6 map to names; any other code throws NullPointerException through throw
        // null.
        switch (loginBehavior) {
            case 1:
                return "NATIVE_WITH_FALLBACK";
            case 2:
                return "NATIVE_ONLY";
            case 3:
                return "KATANA_ONLY";
            case 4:
                return "WEB_ONLY";
            case 5:
                return "DIALOG_ONLY";
            case 6:
                return "DEVICE_AUTH";
            default:
                throw null;
        }
    }
}
