package com;

import kotlinx.serialization.json.Json;

/**
 * The AI analysis history, kept as JSON in the app's key-value store.
 */
public final class AnalysisHistory {
    public final KeyValueStore keyValueStore;
    public final Json json;

    public AnalysisHistory(KeyValueStore keyValueStore, Json json) {
        this.keyValueStore = keyValueStore;
        this.json = json;
    }
}
