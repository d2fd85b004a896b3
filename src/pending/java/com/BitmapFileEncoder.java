/*
 * Writes a Bitmap taken from a resource holder to a file and returns whether the write finished.
 * The options supply the format and quality. When no format is set, a bitmap with alpha goes to
 * PNG and any other to JPEG. When a byte pool is present, the file stream is wrapped in a
 * pool-backed stream. The encoder reports that it works on transformed resources.
 */
package com;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapFileEncoder implements ResourceEncoder {
  public static final Option2<Integer> COMPRESSION_QUALITY;
  
  public static final Option2<Bitmap.CompressFormat> COMPRESSION_FORMAT;
  
  public final ByteArrayPool arrayPool;
  
  static {
    // Quality defaults to 90 unless the options override it.
    COMPRESSION_QUALITY = Option2.create(90, "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");
    // Format has no default value, so encode derives one from the bitmap's alpha channel.
    COMPRESSION_FORMAT = new Option2<>("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, Option2.EMPTY_UPDATER);
  }
  
  public BitmapFileEncoder(@NonNull ByteArrayPool paramByteArrayPool) { this.arrayPool = paramByteArrayPool; }
  
  @Override
  @NonNull
  public final EncodeStrategy getEncodeStrategy(@NonNull EncodeOptions paramEncodeOptions) { return EncodeStrategy.TRANSFORMED; }
  
  @Override
  public final boolean encode(@NonNull Object paramObject, @NonNull File paramFile, @NonNull EncodeOptions paramEncodeOptions) {
    // Stays false unless both compress and the first close finish without an IOException;
    // compress's own boolean result is not checked.
    boolean bool = false;
    Bitmap bitmap = (Bitmap)((ResourceHolder2)paramObject).get();
    Bitmap.CompressFormat compressFormat = paramEncodeOptions.get(COMPRESSION_FORMAT);
    if (compressFormat == null)
      if (bitmap.hasAlpha()) {
        compressFormat = Bitmap.CompressFormat.PNG;
      } else {
        compressFormat = Bitmap.CompressFormat.JPEG;
      }  
    bitmap.getWidth();
    bitmap.getHeight();
    int scale = LogTimes.SCALE;
    SystemClock.elapsedRealtimeNanos();
    int quality = paramEncodeOptions.get(COMPRESSION_QUALITY).intValue();
    OutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(paramFile);
      ByteArrayPool pool = this.arrayPool;
      if (pool != null)
        outputStream = new CompressingStream(outputStream, pool); 
      bitmap.compress(compressFormat, quality, outputStream);
      // This close flushes buffered output before success is recorded; the finally block then
      // closes the stream again.
      outputStream.close();
      bool = true;
    } catch (IOException iOException) {
      // The failure is swallowed and shows only in the false return value.
      Log.isLoggable("BitmapEncoder", 3);
    } finally {
      if (outputStream != null)
        try {
          outputStream.close();
        } catch (IOException ignored) {} 
    } 
    if (Log.isLoggable("BitmapEncoder", 2)) {
      Objects.toString(compressFormat);
      BitmapUtils.getByteSize(bitmap);
      SystemClock.elapsedRealtimeNanos();
      Objects.toString(paramEncodeOptions.get(COMPRESSION_FORMAT));
      bitmap.hasAlpha();
    } 
    return bool;
  }
}
