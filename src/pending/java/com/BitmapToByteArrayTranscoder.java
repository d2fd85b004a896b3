/*
 * Turns a held bitmap into a byte-array resource by compressing it to JPEG at quality 100 into an
 * in-memory stream, then recycling the source resource.
 */
package com;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public final class BitmapToByteArrayTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
   public final Bitmap.CompressFormat compressFormat;
   public final int quality;

   public BitmapToByteArrayTranscoder() {
      Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      this.compressFormat = format;
      this.quality = 100;
   }

   @Override
   public final ResourceHolder2<byte[]> transcode(@NonNull ResourceHolder2<Bitmap> resource, @NonNull EncodeOptions options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      resource.get().compress(this.compressFormat, this.quality, stream);
      // The source is recycled only after compress has written every byte to the stream, so the
      // bitmap is no longer needed when it is released.
      resource.recycle();
      return new BytesResource(stream.toByteArray());
   }
}
