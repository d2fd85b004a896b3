/*
 * Loads the config via loadConfig with the given forceUpdate and unwraps it with getOrThrow
 * instead of returning a wrapper.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository.ConfigModel

public suspend fun DataRepository.getConfigOrThrow(forceUpdate: Boolean): ConfigModel = loadConfig(forceUpdate).getOrThrow()
