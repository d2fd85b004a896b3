/*
 * Decodes images from a ParcelFileDescriptor by wrapping it in a file-descriptor reader and
 * passing it to a shared Downsampler. The handles method decides, from the device and the file
 * size, whether this decoder is used.
 */
package com;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class ParcelFileDescriptorDecoder implements ResourceDecoder {
    public final Downsampler downsampler;

    public ParcelFileDescriptorDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull EncodeOptions encodeOptions) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        String str = Build.MANUFACTURER;
        // z is true when the manufacturer matches neither listed name, ignoring case; only on
        // those two makers is the size checked.
        boolean z = !"HUAWEI".equalsIgnoreCase(str) && !"HONOR".equalsIgnoreCase(str);
        // Accepts when z holds or the size is at most 536870912 bytes (512 MiB); on a listed
        // maker, a 600 MiB file returns false. Even then, a build whose fingerprint equals the
        // checked string returns false.
        if (z || parcelFileDescriptor.getStatSize() <= 536870912L) {
            return !"robolectric".equals(Build.FINGERPRINT);
        }
        return false;
    }

    @Override
    public final DecodedResource decode(@NonNull Object obj, int i, int i2, @NonNull EncodeOptions encodeOptions) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        Downsampler downsampler = this.downsampler;
        // The reader reuses the downsampler's own parsers and array pool, and the default option
        // is always passed.
        return downsampler.decode(new ImageReader.FileDescriptorReader(parcelFileDescriptor, downsampler.parsers, downsampler.arrayPool), i, i2, encodeOptions, Downsampler.DEFAULT_OPTION);
    }
}
