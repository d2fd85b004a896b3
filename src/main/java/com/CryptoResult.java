package com;

/**
 * What the PIN cipher and the encrypted storage answer: a decrypted value ({@link DecryptedValue}),
 * an encrypted one ({@link BinaryPayloadEntry}) or a failure ({@link DecodeErrorResult},
 * {@link EncodeErrorResult}).
 */
public interface CryptoResult {
}
