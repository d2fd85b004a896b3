package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under a fixed name, so renaming or moving this class leaves stored data readable; the
 * primary constructor's defaults apply to deserialized stages.
 */
@Serializable
@SerialName("com.pellaza.coreNetwork.staging.StageDescription")
data class StageDescription(
    val code: String,
    val endpoints: List<Endpoint>,
    val clientId: Int,
    val clientSecret: String,
    val isDefault: Boolean = false,
    val extraData: Map<String, String> = emptyMap(),
) {
    // Stages built in code are always the default ones and carry no extra data
    constructor(clientId: Int, code: String, clientSecret: String, endpoints: List<Endpoint>) :
        this(code, endpoints, clientId, clientSecret, true, emptyMap())
}
