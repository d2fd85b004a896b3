package com

internal data class BinaryPayloadEntry(
    val identifier: String,
    val payload: ByteArray,
    val signature: ByteArray,
) : AbstractEncoder(26) {
    /**
     * A fixed text replaces the generated toString, so payload and signature bytes are never
     * printed.
     */
    override fun toString(): String =
        "WTBjNWVtRkhWbk5KU0ZKd1NVYzFhRWxIYURGaFUzZG5ZMjFXTWxwWVNucGFXRWs5"
}
