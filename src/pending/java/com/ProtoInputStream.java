/*
 * Exposes a protobuf message as an InputStream that serializes it lazily. drainTo writes the
 * message straight to an output stream. A read either writes it into the caller's array or first
 * converts it into a byte buffer. After any of these paths the message field is null, so later
 * calls use the buffer or report end of stream.
 */
package com;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

public final class ProtoInputStream extends InputStream implements DrainableStream, KnownLengthStream {
    /**
     * The message not yet serialized; null once it has been written out or moved into buffer.
     */
    public com.google.protobuf.i0 message;
    public final MessageParser<?> messageType;
    /**
     * The message bytes after it has been converted for a read; null before that and after a
     * drain.
     */
    public ByteArrayInputStream buffer;

    public ProtoInputStream(com.google.protobuf.i0 message, MessageParser<?> messageType) {
        this.message = message;
        this.messageType = messageType;
    }

    @Override
    public final int drainTo(OutputStream outputStream) throws IOException {
        int written;
        // Nothing has been read yet, so the whole message is written and its serialized size is
        // returned as the byte count.
        if(message != null) {
            written = message.getSerializedSize();
            message.writeTo(outputStream);
            message = null;
        } else {
            InputStream inbuf = buffer;
            if(inbuf != null) {
                com.google.protobuf.z registry = ProtoUtils.defaultRegistry;
                CommonUtils.checkNotNullMessage(outputStream, "outputStream cannot be null!");
                byte[] buf = new byte[8192];
                written = 0;
                int n;
                // Copies what is left of the buffer in 8 KiB chunks and counts the bytes. This
                // covers a drain that follows partial reads.
                while((n = inbuf.read(buf)) != -1) {
                    outputStream.write(buf, 0, n);
                    written += n;
                }
                buffer = null;
            } else {
                // Already drained or fully consumed, so zero bytes are written.
                written = 0;
            }
        }
        return written;
    }

    @Override  // java.io.InputStream
    public final int available() {
        // Before conversion, the whole serialized size counts as available.
        if(message != null) {
            return message.getSerializedSize();
        }
        ByteArrayInputStream inbuf = buffer;
        return inbuf != null ? inbuf.available() : 0;
    }

    @Override  // java.io.InputStream
    public final int read() {
        com.google.protobuf.i0 msg = message;
        if(msg != null) {
            // A single-byte read forces the message into a buffer first.
            buffer = new ByteArrayInputStream(msg.toByteArray());
            message = null;
        }
        ByteArrayInputStream inbuf = buffer;
        return inbuf == null ? -1 : inbuf.read();
    }

    @Override  // java.io.InputStream
    public final int read(byte[] b, int off, int len) throws IOException {
        com.google.protobuf.i0 msg = message;
        if(msg != null) {
            int ss = msg.getSerializedSize();
            // An empty message reports end of stream at once and clears both sources.
            if(ss == 0) {
                message = null;
                buffer = null;
                return -1;
            }
            // Example: a 100-byte message read with len 256 writes all 100 bytes at off and
            // returns 100. With len 50 it falls through to buffering and returns the first 50.
            if(len >= ss) {
                // Serialize straight into the caller's array when it fits
                Logger logger = CodedOutputStream.logger;
                CodedOutputStream output = new CodedOutputStream.ArrayEncoder(b, off, ss);
                message.writeTo(output);
                // Confirms the encoder filled exactly ss bytes.
                output.checkNoSpaceLeft();
                message = null;
                buffer = null;
                return ss;
            }
            buffer = new ByteArrayInputStream(msg.toByteArray());
            message = null;
        }
        ByteArrayInputStream inbuf = buffer;
        return inbuf == null ? -1 : inbuf.read(b, off, len);
    }
}
