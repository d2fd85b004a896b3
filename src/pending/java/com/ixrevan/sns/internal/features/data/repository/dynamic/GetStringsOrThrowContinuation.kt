/*
 * Loads strings via loadStrings and unwraps them with getOrThrow instead of returning a
 * DynamicResult.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository.StringsModel

public suspend fun DataRepository.getStringsOrThrow(): StringsModel = loadStrings().getOrThrow()
