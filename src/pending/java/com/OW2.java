/*
 * Declares five members, which take an AppInfo, a PW2, a JSONObject or an HQ0, or return a Flow of
 * strings. The nested helper calls d with a new, empty JSONObject.
 */
package com;

import com.usabilla.sdk.ubform.AppInfo;
import com.usabilla.sdk.ubform.telemetry.UbTelemetryRecorder;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface OW2 {
    void a(AppInfo appInfo);

    void b(PW2 listener);

    @NotNull
    Flow<String> c();

    @NotNull
    UbTelemetryRecorder d(@NotNull JSONObject jSONObject);

    void e(HQ0 config);

    final class a {
        public static YW2 a(OW2 telemetryClient) {
            return telemetryClient.d(new JSONObject());
        }
    }
}
