/*
 * Declares a single callback through which an App instance is handed to the implementer.
 */
package com;

import com.pellaza.pa.markets.App;

public interface AppInitializer {
    void injectApp(App app);
}
