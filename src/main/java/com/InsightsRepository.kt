package com

class InsightsRepository(
    keyValueStore: KeyValueStore,
    apiFactory: ApiFactory,
) {
    public final val store: PrefixedStorage
    public final val api: InsightsApi

    /** The insight list's name for [store]. */
    val storage: PrefixedStorage
        get() = store

    init {
        // All keys are stored under the "insights_" prefix.
        this.store = PrefixedStorage(keyValueStore, "insights_")
        this.api = apiFactory.getService(InsightsApi::class) as InsightsApi
    }

    suspend fun fetchByIds(
        list: List<CategoryOptions>,
        page: Int,
        query: String,
    ): FetchResult<InsightsPage> {
        // Every category picked, or no category (a search), means no id filter is sent
        val ids: Iterable<Any?> = if (list.isEmpty() || list.containsAll(CategoryOptions.all)) {
            emptyList()
        } else {
            list.map { it.id }
        }
        // Ids are sent comma-joined, e.g. "3,7"; the "all" case sends an empty string.
        val joined = ids.joinToString(",")
        return this.api.getInsights(joined, query, page)
    }
}
