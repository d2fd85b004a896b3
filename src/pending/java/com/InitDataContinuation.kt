package com

import kotlinx.coroutines.sync.Mutex

internal class InitDataContinuation<T>(
    private val store: DataStoreCore<T>,
    private val initScope: DataStoreCore<T>.InitDataStore,
) {
    suspend fun run(): VersionedValue<T> {
        // Guards the held value and the initialized flag while the initializers run.
        val mutex = Mutex()

        // Set once all registered initializers have run; updates are rejected afterwards.
        val initialized = BooleanRef()

        // Holds the current in-memory value.
        val holder = MutableHolder<T>()

        // Read the initial value so the initializers can transform it.
        holder.value = store.readData(true).value

        val initializerApi =
            InitializerApiImpl(
                mutex,
                initialized,
                holder,
                store
            )

        // Initializers run in order, and each one sees the value left by the previous one.
        for (initTransform in initScope.initializers.orEmpty()) {
            initTransform(initializerApi)
        }
        // Cleared so the initializers cannot run a second time.
        initScope.initializers = null

        // The flag is set under the same mutex as handle, so a concurrent update either completes
        // first or fails afterwards.
        mutex.lock()

        try {
            initialized.element = true
        } finally {
            mutex.unlock(null)
        }

        // A null value hashes to 0.
        val updatedData = holder.value ?: 0

        val toReturn = store.cacheRepository()
            .getVersion()
        return VersionedValue(
            value = holder.value,
            hashCode = updatedData.hashCode(),
            version = toReturn
        )
    }

    /**
     * Initializer API handed to the registered initializers. Writes changed data through to the
     * store and updates the held value whenever updateData is called.
     *
     * @param mutex Used to prevent concurrent updateDatas
     * @param holder Current value of the data.
     */
    private class InitializerApiImpl<T>(
        private val mutex: Mutex,
        private val initialized: BooleanRef,
        private val holder: MutableHolder<T>,
        private val store: DataStoreCore<T>,
    ) : ResultHandler3<T> {
        override suspend fun handle(transform: RunMigrationsAction<T>): T {
            mutex.lock()
            try {
                // updates are only allowed while initialization is still running
                if (initialized.element) error("InitializerApi.updateData should not be called after initialization is complete.")
                val curData = holder.value
                val newData = transform.invoke(curData)

                // Only a value that differs by equals is written, so an unchanged transform causes
                // no store write.
                if (newData != holder.value) {
                    store.writeData(newData, false)
                    holder.value = newData
                }
                return holder.value
            } finally {
                mutex.unlock(null)
            }
        }
    }
}
