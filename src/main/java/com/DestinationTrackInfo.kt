package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type tag stable even if this class is moved or renamed.
 */
@Serializable
@SerialName("com.pellaza.core.navigation2.DestinationTrackInfo")
data class DestinationTrackInfo(
    val name: String? = null,
    val valueTeam: String? = null,
    val others: Map<String, String> = emptyMap()
) {
    /** The decompiled callers' form: [defaultsMask] 4 leaves [others] at its default. */
    constructor(name: String?, valueTeam: String?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) : this(name, valueTeam)

    /** The screen's name and its team, under the names some destinations give them. */
    constructor(title: String?, category: String?) : this(title, category, emptyMap())
}
