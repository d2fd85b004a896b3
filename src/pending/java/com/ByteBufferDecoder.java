/*
 * Adapts a Downsampler to decode ByteBuffer inputs. The buffer is wrapped in a ByteBufferSource
 * built from the downsampler's parsers and pool, and decoding is handed to the downsampler with
 * its default callbacks.
 */
package com;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ByteBufferDecoder implements ResourceDecoder {

   public final Downsampler decoder;

   public ByteBufferDecoder(Downsampler decoder) {
      this.decoder = decoder;
   }

   @Override
   public final ResourceHolder2 decode(@NonNull Object obj, int width, int height, @NonNull EncodeOptions options) throws IOException {
      final ByteBuffer buffer = (ByteBuffer)obj;
      final Downsampler downsampler = this.decoder;
      final ArrayList parsers = downsampler.parsers;
      final Recycler pool = downsampler.pool;
      return downsampler.decode(new ImageSource.ByteBufferSource(buffer, parsers, pool), width, height, options, Downsampler.defaultCallbacks);
   }

   @Override
   public final boolean handles(@NonNull Object obj, @NonNull EncodeOptions options) throws IOException {
      final ByteBuffer buffer = (ByteBuffer)obj;
      this.decoder.getClass();
      return true;
   }
}
