/*
 * Compresses into memory: a DeflaterSink writes the output of a java.util.zip Deflater into its
 * own Buffer2, and closing this object closes the sink.
 */
package com;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

import org.jetbrains.annotations.NotNull;

public final class DeflatingWriter implements Closeable {
   public final boolean raw;
    @NotNull
     public final Buffer2 buffer;
    @NotNull
     public final Deflater deflater;
    @NotNull
     public final DeflaterSink sink;

    public DeflatingWriter(boolean isRaw) {
      this.raw = isRaw;
      this.buffer = new Buffer2();
      // Level -1 is the default compression level, and nowrap true produces raw deflate data with
      // no zlib header or checksum.
      this.deflater = new Deflater(-1, true);
      this.sink = new DeflaterSink(this.buffer, this.deflater);
   }

     @Override
     public final void close() throws IOException {
       this.sink.close();
   }
}
