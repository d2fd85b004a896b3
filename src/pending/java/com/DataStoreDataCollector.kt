/*
 * Acts as a flow body that first emits the store's current value and then follows later state
 * changes. The initial read runs on the store's scope context; a value is emitted, an error is
 * rethrown, and a failed read ends collection without emitting anything. After that, each state
 * from stateHolder triggers a fresh read, filtered by result type and by version against the
 * initial read, unwrapped to values, with errors handled by the store.
 */
package com

class DataStoreDataCollector<T>(val store: DataStoreCore<T>) : suspend (FlowCollector<T>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>) {
        val initialData = withContext(store.scope.coroutineContext) {
            store.readData()
        }
        when (initialData) {
            is VersionedValue -> {
                // This cast is unchecked, so a value of the wrong type only fails later, where it
                // is used as T.
                val initialDataValue = initialData.value as T
                collector.emit(initialDataValue)
            }
            is UnsetIndex -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )

            is ErrorResult -> throw (initialData as ErrorResult).error

            is FailedResult -> return
        }

        val data = store.stateHolder.flow
        val remainingFlow = MapFlow(data){
            store.readData()
        }
        val someFlow = FilterResultFlow(remainingFlow){ it !is FailedResult }
        // Skips states that are not newer than the one already emitted
        val otherFlow = FilterNewerFlow(someFlow){ it is VersionedValue && it.version <= initialData.version }
        val anotherFlow = DataStoreMappedFlow<T>(otherFlow)
        val newFlow = CatchFlow(anotherFlow) {
            store.handleError()
        }

        collectTo(collector, newFlow)
    }
}
