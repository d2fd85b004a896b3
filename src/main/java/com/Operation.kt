package com

import kotlinx.serialization.json.JsonElement

/**
 * The server's operations as the app Json knows them: only [Result], the contextual type whose
 * serializer AppComponent registers (cases 11-12). No first-commit model names it, so a result
 * keeps the JSON the server sent.
 */
object Operation {
    data class Result(val json: JsonElement)
}

/** The app Json's contextual serializer for [Operation.Result]: the JSON as it is. */
class OperationResultSerializer : RawJsonSerializer<Operation.Result>({ Operation.Result(it) }, Operation.Result::json)
