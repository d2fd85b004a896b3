package com

import kotlinx.coroutines.CoroutineScope

/** Starts the app's background sync in [scope] (the main activity's lifecycle scope). */
interface SyncWorkerManager {
    fun run(scope: CoroutineScope)
}
