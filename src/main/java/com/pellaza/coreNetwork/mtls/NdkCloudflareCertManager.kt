/*
 * Fetches a key, certificates and a client secret as byte arrays from native functions and decodes
 * each one with the platform default charset. If a native function returns null, the public method
 * that called it throws a generic Exception.
 */
package com.pellaza.coreNetwork.mtls

import java.nio.charset.Charset

class NdkCloudflareCertManager {
    fun getKeyLines(): List<String> {
        val key = getKey() ?: throw Exception("Something went wrong in native code")
        return key
            .toString(Charset.defaultCharset())
            .split(*charArrayOf())
    }

    fun getCertificates(): List<String> {
        val certificates = getCertificate() ?: throw Exception("Something went wrong in native code")
        return certificates
            .toString(Charset.defaultCharset())
            .split(*charArrayOf())
    }

    /**
     * Returns the decoded characters as a CharArray instead of a String.
     */
    fun getClientSecretChars(): CharArray {
        val clientSecret = getClientSecret() ?: throw Exception("Something went wrong in native code")
        return clientSecret
            .toString(Charset.defaultCharset())
            .toCharArray()
    }

    /**
     * These are JNI functions, so calling them before their native library is loaded throws
     * UnsatisfiedLinkError.
     */
    private external fun getKey(): ByteArray?
    private external fun getCertificate(): ByteArray?
    private external fun getClientSecret(): ByteArray?
}
