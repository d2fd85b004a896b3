/*
 * Returns the config wrapped in a DynamicResult by delegating to configCache, passing forceUpdate
 * straight through.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository.ConfigModel

public suspend fun DataRepository.getConfigAsResult(forceUpdate: Boolean): DynamicResult<ConfigModel> = configCache.getAsResult(forceUpdate)
