// Stand-in for the Clarity SDK's dynamic settings (Clarity is not served): keeps the fetched ingest
// settings in the app's preferences.
package com.microsoft.clarity.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.clarity.models.ingest.IngestConfigs;

import java.util.Map;

public final class DynamicConfig {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void updateSharedPreferences(Context context, IngestConfigs configs) {
            SharedPreferences.Editor editor = context.getSharedPreferences("clarity_dynamic_config", Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, String> entry : configs.values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
    }
}
