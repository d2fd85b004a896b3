package com;

/**
 * The first commit's lookup of its hidden strings (PinCipher names its key-derivation and cipher
 * algorithms through it, with the encoded bytes left empty). The hidden strings are not decoded
 * (project rule): every lookup fails, so PinCipher answers its error results
 * (EncodeErrorResult / DecodeErrorResult(OTHER_ERR)) and no credentials are stored under a PIN.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static String decodeString(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
}
