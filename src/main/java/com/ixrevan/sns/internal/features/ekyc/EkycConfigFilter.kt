/*
 * Narrows an eKYC config map to the sources whose idDocSetType matches exactly, dropping keys left
 * with none; a null map yields null.
 */
package com.ixrevan.sns.internal.features.ekyc

import com.ixrevan.sns.internal.features.data.model.common.IdDocSetSource

internal class EkycConfigFilter {

    fun filterByIdDocSetType(
        ekycConfig: Map<String, List<IdDocSetSource>>?,
        idDocSetType: String,
    ): Map<String, List<IdDocSetSource>>? = ekycConfig
        ?.mapNotNull { (key, value) ->
            value
                .filter { it.idDocSetType == idDocSetType }
                .takeIf { it.isNotEmpty() }
                ?.let { key to it }
        }
        ?.toMap()
}
