/*
 * Splits the list into chunks of at most 40 and maps each chunk into a request. Every parsed item
 * from that request's flow is collected into one ListResult, chunk by chunk and in order.
 */
package com

class BatchedFlowLoader(val source: RequestExecutor, val mapper: RequestMapper) {

    suspend fun loadInBatches(list: ArrayList<Any>): ListResult {
        val results = mutableListOf<Any>()
        val batches = list.chunked(40)
        batches.forEach { batch ->
            val eb = mapper.map(batch)
            ModuleParser.parseFlow(source.requestFlow(eb), EventParser.parseEvents, ActionLambda3(0, eb)).collect {
                results.add(it)
            }
        }
        return ListResult(results.toList())
    }

}
