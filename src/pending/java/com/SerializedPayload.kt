/*
 * Base for serializable payload elements, written by SerializedPayloadSerializer; their string
 * form is whatever describe returns.
 */
package com

import kotlinx.serialization.Serializable

@Serializable(with = SerializedPayloadSerializer::class)
sealed class SerializedPayload : SerializedElement() {
    abstract fun describe(): String
    abstract fun isEmpty(): Boolean
    override fun toString(): String = describe()
}
