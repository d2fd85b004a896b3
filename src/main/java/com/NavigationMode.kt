package com

import kotlinx.serialization.json.Json

/**
 * How the main activity navigates: the legacy way, or over the route table (screen-load tracking,
 * with the file cache and the JSON format it keeps its records in).
 */
sealed class NavigationMode : RemoteConfigManager {
    object Legacy : NavigationMode()

    class Graph(
        @JvmField val routeTable: Map<Class<*>, RouteInfo>,
        @JvmField val fileStore: FileStore,
        @JvmField val json: Json,
    ) : NavigationMode()
}
