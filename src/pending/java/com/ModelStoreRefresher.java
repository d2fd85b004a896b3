/*
 * Loads on-device models into ModelManager, either from cached JSON in shared preferences or from
 * a fresh fetch. The cache is reused when the model-request feature is on, the cached JSON is not
 * empty, a request timestamp exists and it is still fresh; otherwise models are fetched and saved
 * with the current time. The run stops early when ModelManager is listed as crashing or when a
 * fetch returns null.
 */
package com;

import android.adservices.ondevicepersonalization.ModelManager;
import android.content.SharedPreferences;

import java.util.Set;

import org.json.JSONObject;

public final class ModelStoreRefresher implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ModelManager modelManager = ModelManager.INSTANCE;
        Set<Object> crashingObjects = ErrorReporter.crashingObjects;
        // A class already recorded as crashing is skipped entirely.
        if (crashingObjects.contains(ModelManager.class)) {
            return;
        }
        try {
            SharedPreferences sharedPreferences = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
            JSONObject jSONObject = new JSONObject();
            String string = sharedPreferences.getString("models", null);
            // A missing or empty stored string leaves an empty object, which forces a fetch.
            if (string != null && string.length() != 0) {
                jSONObject = new JSONObject(string);
            }
            long j = sharedPreferences.getLong("model_request_timestamp", 0L);
            fetch:
            {
                if (JsonTypeAdapter.isEnabled(JsonTypeAdapter.Feature.ModelRequest) && jSONObject.length() != 0) {
                    modelManager.getClass();
                    // A stored timestamp of 0 means no earlier request, so the cache is not
                    // trusted.
                    if (!crashingObjects.contains(modelManager) && j != 0) {
                        try {
                            // Cached models younger than three days are reused
                            if (System.currentTimeMillis() - j < 259200000) {
                                // Breaking out of the labelled block skips the fetch and the save
                                // and goes straight to adding the cached models.
                                break fetch;
                            }
                        } catch (Throwable th) {
                            // A failure in the age check is reported and then falls through to a
                            // fresh fetch.
                            ErrorReporter.handleThrowable(th, modelManager);
                        }
                    }
                }
                jSONObject = modelManager.fetchModels();
                if (jSONObject == null) {
                    return;
                }
                // The fetched JSON and the time of the fetch are saved together so the next run
                // can check the cache's age.
                sharedPreferences.edit().putString("models", jSONObject.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
            }
            modelManager.addModels(jSONObject);
            modelManager.onModelsLoaded();
        } catch (Exception unused) {
        } catch (Throwable th2) {
            ErrorReporter.handleThrowable(th2, ModelManager.class);
        }
    }
}
