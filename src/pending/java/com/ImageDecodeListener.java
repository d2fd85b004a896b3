/*
 * Configures an ImageDecoder once the image header is known, using options read at construction.
 * It picks hardware or software allocation depending on whether the decode lock accepts the
 * requested size. It can force RGB_565, turns off partial images and sets a target size from the
 * scaler's factor. When a color space option is given, it also sets a target color space.
 */
package com;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

public final class ImageDecodeListener
    implements ImageDecoder.OnHeaderDecodedListener {

    public final int requestedWidth;
    public final int requestedHeight;
    public final BitmapFormat config;
    public final Scaler scaler;
    public final boolean useRgb;

    public final DecodeLock lock;
    public final ColorSpaceType colorSpace;

    public static final class NoPartialImageListener
        implements ImageDecoder.OnPartialImageListener {

        public NoPartialImageListener() {
        }

        /**
         * Returning false tells ImageDecoder not to keep a partly decoded image after an error, so
         * the decode fails instead.
         */
        public final boolean onPartialImage(@NonNull ImageDecoder.DecodeException decodeException) {
            return false;
        }
    }

    public final void onHeaderDecoded(@NonNull ImageDecoder imageDecoder, @NonNull ImageDecoder.ImageInfo imageInfo, @NonNull ImageDecoder.Source source) {
        boolean useRgb = this.useRgb;
        // The lock judges the requested size and the RGB flag; when it refuses, the decoder falls
        // back to software allocation.
        if (this.lock.tryAcquire(this.requestedWidth, this.requestedHeight, useRgb, false)) {
            HardwareAllocatorSupport.useHardwareAllocator(imageDecoder);
        } else {
            SoftwareAllocator.useSoftwareAllocator(imageDecoder);
        }

        if (this.config == BitmapFormat.PREFER_RGB_565) {
            Rgb565Config.useRgb565(imageDecoder);
        }

        imageDecoder.setOnPartialImageListener(new NoPartialImageListener());
        Size declaredSize = imageInfo.getSize();
        int width = this.requestedWidth;
        int targetWidth;
        // Integer.MIN_VALUE means the original size is requested
        if (width == Integer.MIN_VALUE) {
            targetWidth = declaredSize.getWidth();
        } else {
            targetWidth = width;
        }

        int height = this.requestedHeight;
        int targetHeight;
        if (height == Integer.MIN_VALUE) {
            targetHeight = declaredSize.getHeight();
        } else {
            targetHeight = height;
        }

        int sourceWidth = declaredSize.getWidth();
        int sourceHeight = declaredSize.getHeight();
        // One factor scales both source sides, so the aspect ratio is kept; e.g. 4000x3000 with
        // factor 0.25 becomes 1000x750 after rounding.
        float scaleFactor = this.scaler.scale(sourceWidth, sourceHeight, targetWidth, targetHeight);
        int targetSampleWidth = Math.round((float)declaredSize.getWidth() * scaleFactor);
        int targetSampleHeight = Math.round(scaleFactor * (float)declaredSize.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            declaredSize.getWidth();
            declaredSize.getHeight();
        }

        imageDecoder.setTargetSize(targetSampleWidth, targetSampleHeight);
        ColorSpaceType colorSpace = this.colorSpace;
        // Without a color space option the decoder default stays. Below API 26 nothing is set, and
        // on 26 and 27 ColorSpaceHelper.sRgb() is used. From 28, Display P3 is used when it was
        // requested and the image's own space is wide-gamut; sRGB is used otherwise.
        if (colorSpace != null) {
          int sdkInt = Build.VERSION.SDK_INT;
          if (sdkInt < 28) {
            if (sdkInt >= 26) {
              ColorSpace.Named named = ColorSpace.Named.SRGB;

              imageDecoder.setTargetColorSpace(ColorSpaceHelper.sRgb());
            }
          } else {
             if (colorSpace == ColorSpaceType.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut()) {
               ColorSpace displayP3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
               imageDecoder.setTargetColorSpace(displayP3);

             } else {
               ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
               imageDecoder.setTargetColorSpace(srgb);

             }
          }
        }
     }

    /**
     * Reads the size, format, scaler, RGB and color space options once, so every header callback
     * on this listener uses the same settings.
     */
    public ImageDecodeListener(int requestedWidth, int requestedHeight, @NonNull EncodeOptions encodeOptions) {
        this.lock = DecodeLock.create();
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.config = encodeOptions.get(DecodeOptions.CONFIG);
        this.scaler = encodeOptions.get(Scaler.OPTION);
        Option2<Boolean> useRgbOption = DecodeOptions.USE_RGB;
        // A missing USE_RGB option counts as false.
        this.useRgb = encodeOptions.get(useRgbOption) != null && encodeOptions.get(useRgbOption).booleanValue();
        this.colorSpace = encodeOptions.get(DecodeOptions.COLOR_SPACE);
    }
}
