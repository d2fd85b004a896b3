/*
 * Classifies I/O failures into network error codes and records which kind of source they came
 * from. The factory gives timeouts, interruptions and refused cleartext traffic their own codes,
 * falls back to 2001, and builds the cleartext subclass for the cleartext case. The constructors
 * adjust code 2000 under different conditions.
 */
package com;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends CodedIOException {

    public final int sourceType;

    public static NetworkException fromIOException(int sourceType, IOException e) {
        String message = e.getMessage();
        int errorCode = 2001;
        // SocketTimeoutException is checked first because it is itself an InterruptedIOException
        // and would otherwise get 1004.
        if (e instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (e instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && AsciiText.toLowerCase(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        }

        return errorCode == 2007 ? new CleartextException(2007, e, "Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted") : new NetworkException(errorCode, sourceType, e);
    }

    public NetworkException(int errorCode, IOException cause, String message) {
        // This constructor turns 2000 into 2001 whatever the source, and it fixes the source type
        // at 1.
        super(message, cause, errorCode == 2000 ? 2001 : errorCode);
        this.sourceType = 1;
    }

    public NetworkException(int errorCode, int sourceType, IOException cause) {
        // Here 2000 becomes 2001 only when the source type is 1; any other source type keeps 2000.
        super(cause, errorCode == 2000 && sourceType == 1 ? 2001 : errorCode);
        this.sourceType = sourceType;
    }

    public NetworkException() {
        super(2008);
        this.sourceType = 1;
    }
}
