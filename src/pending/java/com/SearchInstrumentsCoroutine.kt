/*
 * Runs one search for the request's query and emits the resulting instrument groups into the flow.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun searchInstruments(
    flow: FlowCollector<List<InstrumentGroup>>,
    repository: InstrumentSearchCommandHandler,
    searchRequest: InstrumentSearchCommand.SearchRequest,
) {
    flow.emit(repository.search(searchRequest.query))
}
