package com

data class BinaryPayloadEntry(
    val identifier: String,
    val payload: ByteArray,
    val signature: ByteArray,
) : CryptoResult {
    /** The encrypted storage's names of the three parts: Base64 ciphertext, IV, key salt. */
    @JvmField val ciphertext: String = identifier
    @JvmField val iv: ByteArray = payload
    @JvmField val salt: ByteArray = signature

    /**
     * A fixed text replaces the generated toString, so payload and signature bytes are never
     * printed.
     */
    override fun toString(): String =
        "WTBjNWVtRkhWbk5KU0ZKd1NVYzFhRWxIYURGaFUzZG5ZMjFXTWxwWVNucGFXRWs5"
}
