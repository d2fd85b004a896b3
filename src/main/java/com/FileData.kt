/*
 * Serializable file payload that holds nullable content and an extension that defaults to png.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.coreNetwork.FileData")
data class FileData(
    val fileContent: String?,
    val extension: String = "png",
)
