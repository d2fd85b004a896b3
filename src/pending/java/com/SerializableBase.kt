/*
 * Sealed base type whose kotlinx serialization is handled by SerializableBaseSerializer instead of
 * generated code.
 */
package com

import kotlinx.serialization.Serializable

@Serializable(with = SerializableBaseSerializer::class)
sealed class SerializableBase
