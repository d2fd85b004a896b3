/*
 * Runs a periodic refresh loop: it waits two minutes, then on each pass launches
 * restartManualUpdateInner in the given scope and waits another two minutes. The loop ends only
 * when the scope is cancelled, either through ensureActive throwing or an isActive check
 * returning.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun DataRepository.restartManualUpdate(scope: CoroutineScope) {

        // Refreshes the data every two minutes while the scope is active

        if (!scope.isActive) {
            return
        }

        delay(120_000L)

        while (true) {
            scope.coroutineContext.ensureActive()

            Logger2.log("DataRepository", "Manually updating data")

            // Launched rather than awaited, so a slow refresh does not push back the next tick.
            scope.launch {
                restartManualUpdateInner(this)
            }

            if (!scope.isActive) {
                return
            }

            delay(120_000L)
        }
    }
