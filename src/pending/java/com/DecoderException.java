package com;

import android.media.MediaCodec;

public class DecoderException extends SdkException {

    /**
     * Wraps the provided exception as the cause of a new {@code DecoderException}.
     *
     * @param cause The underlying exception.
     * @param codecInfo Information about the {@link DecoderInfo} that caused the exception.
     */
    public DecoderException(IllegalStateException cause, DecoderInfo codecInfo) {
        // The message ends in "null" when codecInfo is null.
        super(
                "Decoder failed: " + (codecInfo == null ? null : codecInfo.name),
                cause);
        String diagnosticInfo;
        // getDiagnosticInfo exists only from API 21. On older versions, or for other exceptions,
        // the string stays null.
        if (ByteConstants.sdkInt >= 21 && cause instanceof MediaCodec.CodecException) {
            diagnosticInfo = ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        } else {
            diagnosticInfo = null;
        }
        // From API 23 the codec's own error code is used, or 0 for other exceptions. Below that,
        // the code is derived from the diagnostic string, which may be null.
        errorCode = ByteConstants.sdkInt >= 23
                ? (cause instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) cause).getErrorCode() : 0)
                : ByteConstants.errorCodeOf(diagnosticInfo);
    }

    public final int errorCode;
}
