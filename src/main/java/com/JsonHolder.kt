package com

import kotlinx.serialization.json.Json

/** The app's JSON format for values it stores and reads back itself (cached entries, account previews). */
object JsonHolder {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
