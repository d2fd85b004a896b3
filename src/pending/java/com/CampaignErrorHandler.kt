/*
 * Acts as a Flow catch handler: it logs the failure, then emits the first list from
 * store.b.getAll(), so collectors still receive campaigns.
 */
package com

import com.usabilla.sdk.ubform.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CampaignErrorHandler(
    private val store: CampaignStore
) : suspend (FlowCollector<List<Campaign>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<Campaign>>,
        exception: Throwable
    ) {
        Logger.logError(exception.localizedMessage + "Get campaigns failed. ")

        val campaigns = store.b.getAll().first()

        collector.emit(campaigns)
    }
}
