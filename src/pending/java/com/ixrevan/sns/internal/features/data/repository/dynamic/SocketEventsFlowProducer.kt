/*
 * Delegates to relaunchRefreshFrom and does no other work of its own.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

internal suspend fun DataRepository.socketEventsFlowProducer() {
        relaunchRefreshFrom()
    }
