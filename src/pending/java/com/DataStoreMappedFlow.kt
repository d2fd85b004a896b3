/*
 * Unwraps a stream of Result items into plain values: VersionedValue items are emitted, and the
 * first error, failed or unset item ends collection with an exception.
 */
package com

class DataStoreMappedFlow<T>(
    val flow: Flow<Result<T>>,
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        flow.collect {
            when (it) {
                is ErrorResult -> throw it.error
                is VersionedValue -> collector.emit(it.value)
                is FailedResult, is UnsetIndex -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
        }
    }
}
