/*
 * Singleton converter that writes an EncryptedBlob into an encoder context as two named fields,
 * clearBlob and then encryptedBlob.
 */
package com;

import java.io.IOException;

public final class EncryptedBlobEncoder implements TypedConverter {
    public static final EncryptedBlobEncoder INSTANCE = new EncryptedBlobEncoder();
    public static final FieldName CLEAR_BLOB_KEY = FieldName.of("clearBlob");
    public static final FieldName ENCRYPTED_BLOB_KEY = FieldName.of("encryptedBlob");

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // The input must be an EncryptedBlob and the output an EncoderContext, or the cast throws
        // ClassCastException.
        EncryptedBlob encryptedBlobValue = (EncryptedBlob) input;
        ((EncoderContext) output).add(CLEAR_BLOB_KEY, encryptedBlobValue.getClearBlob());
        ((EncoderContext) output).add(ENCRYPTED_BLOB_KEY, encryptedBlobValue.getEncryptedBlob());
    }
}
