/*
 * Wraps a list of classes and is serialized through ServicesSerializer; the vararg constructor
 * builds the list from its arguments.
 */
package com

import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

@Serializable(with = ServicesSerializer::class)
data class Services(
    val classes: List<KClass<out Any>>
) {
    constructor(vararg dus: KClass<out Any>) : this(dus.asList())
}
