/*
 * Request body that writes an in-memory byte array, with its content type and length fixed when it
 * is constructed.
 */
package com;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayRequestBody extends RequestBodyBase {
   public final MediaType contentType;
   public final int length;
   public final byte[] bytes;

   /**
    * byteCount, not bytes.length, is what contentLength reports and what writeTo passes to the
    * sink, so the two stay consistent even when only a prefix of the array is meant to be sent.
    */
   public ByteArrayRequestBody(MediaType mediaType, int byteCount, byte[] bytes) {
      this.contentType = mediaType;
      this.length = byteCount;
      this.bytes = bytes;
   }

   @Override
   public final long contentLength() {
      return (long)this.length;
   }

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }

   @Override
   public final void writeTo(@NotNull ByteSink sink) throws IOException {
      sink.write(this.bytes, this.length);
   }
}
