package com;

import kotlinx.serialization.json.Json;

/**
 * A module of the app graph: AppComponent takes one instance and builds this module's bindings in
 * AppComponent.ComponentProvider.
 */
public final class CoreModule {
    /**
     * The app's JSON format, also kept here for code outside the graph; the graph sets it when it
     * first builds the format.
     */
    public static Json json;
}
