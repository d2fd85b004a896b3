package com

import kotlinx.serialization.json.JsonElement

/**
 * A server stream as the app Json knows it: only [Frame], the contextual type whose serializer
 * AppComponent registers (cases 14-15). No first-commit model names it, so a frame keeps the JSON
 * the server sent.
 */
object Stream {
    data class Frame(val json: JsonElement)
}

/** The app Json's contextual serializer for [Stream.Frame]: the JSON as it is. */
class StreamFrameSerializer : RawJsonSerializer<Stream.Frame>({ Stream.Frame(it) }, Stream.Frame::json)
