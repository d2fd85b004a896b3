/*
 * Models JSON null as a non-string primitive whose content is the text null.
 */
package com

@SerializableWith(with = JsonNullSerializer::class)
object JsonNull : JsonPrimitive(0) {
    override val isString: Boolean
        get() = false

    override val content: String
        get() = "null"

    fun serializer(): Serializer<JsonNull> = JsonNullSerializer
}
