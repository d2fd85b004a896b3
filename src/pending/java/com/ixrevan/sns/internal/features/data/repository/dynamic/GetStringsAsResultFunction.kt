/*
 * Returns strings as a DynamicResult from stringsCache, always passing false, so callers cannot
 * request a forced update.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository.StringsModel

public suspend fun DataRepository.getStringsAsResult(): DynamicResult<StringsModel> = stringsCache.getAsResult(false)
