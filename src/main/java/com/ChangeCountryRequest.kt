/*
 * Serializable request body that names a target country and carries a list of files, which is
 * empty by default.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.countries.data.api.models.ChangeCountryRequest")
data class ChangeCountryRequest(
    val files: List<FileData> = emptyList(),
    val country: String,
)
