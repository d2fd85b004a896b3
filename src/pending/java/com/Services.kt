package com

import kotlinx.serialization.Serializable
import kotlin.reflect.KClass as KClassRef

@Serializable(with = ServicesSerializer::class)
data class Services(
    val classes: List<KClassRef<out Any>>
) {
    /**
     * Varargs convenience form; Services(a, b) is the same as Services(listOf(a, b)).
     */
    constructor(vararg dus: KClassRef<out Any>) : this(dus.asList())
}
