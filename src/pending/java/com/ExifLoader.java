package com;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Loads file data for a Uri by running a load task on a dispatcher, suspending through the given
 * continuation.
 */
public final class ExifLoader implements Function2<Uri, Q70<? super FileData>, Object> {

    @NotNull
    public static final List<String> EXIF_TAGS = Arrays.asList("ImageWidth", "ImageLength", "Make", "Model", "Orientation", "DateTime", "GPSAltitudeRef", "GPSLongitudeRef", "GPSLatitudeRef", "GPSAltitude", "GPSDateStamp", "BitsPerSample", "Compression", "PhotometricInterpretation", "ImageDescription", "StripOffsets", "SamplesPerPixel", "RowsPerStrip", "StripByteCounts", "XResolution", "YResolution", "PlanarConfiguration", "ResolutionUnit", "Software", "Artist", "Copyright", "TransferFunction", "WhitePoint", "PrimaryChromaticities", "ReferenceBlackWhite", "ImageUniqueID", "GPSVersionID", "GPSSatellites", "GPSStatus", "GPSMeasureMode", "GPSDOP", "GPSSpeedRef", "GPSSpeed", "GPSTrackRef", "GPSTrack", "GPSImgDirectionRef", "GPSImgDirection", "GPSMapDatum", "GPSDestLatitudeRef", "GPSDestBearingRef", "GPSDestBearing", "GPSDestDistanceRef", "GPSDestDistance", "GPSDifferential", "NewSubfileType", "SubfileType", "Xmp");

    @NotNull
    public final Context context;

    public ExifLoader(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(@NotNull Uri uri, @NotNull Q70<? super FileData> continuation) {
        yl0 dispatcher = pr0.a;
        return Kk.m(Nk0.c, new ExifLoader$LoadTask(uri, this, null), continuation);
    }

    public static final class ExifAttributeCopier {
        /**
         * Copies every readable attribute from source to target, then calls D on the target; does
         * nothing if either side is null.
         */
        public static void copyAttributes(nE0 source, nE0 target) throws IOException {
            String tagValue;
            String attributeValue;
            if (source == null || target == null) {
                return;
            }
            try {
                // Reads the private attribute maps by reflection so every stored key is copied,
                // not only the known ones; any failure drops to the fixed tag list.
                Field declaredField = nE0.class.getDeclaredField("mAttributes");
                declaredField.setAccessible(true);
                HashMap<String, ?>[] attributeMaps = (HashMap<String, ?>[]) declaredField.get(source);
                int length = attributeMaps.length;
                for (int i = 0; i < length; i++) {
                    for (Map.Entry<String, ?> entry : attributeMaps[i].entrySet()) {
                        String key = entry.getKey();
                        // Keys with a null value are skipped rather than written as empty.
                        if ((attributeValue = source.d(key)) != null) {
                            target.H(key, attributeValue);
                        }
                    }
                }
            } catch (Exception ignored) {
                // Fall back to the known tag list when the attribute maps can't be read.
                Iterator iterator = ExifLoader.EXIF_TAGS.iterator();
                while (iterator.hasNext()) {
                    String tag = (String) iterator.next();
                    if ((tagValue = source.d(tag)) != null) {
                        target.H(tag, tagValue);
                    }
                }
            }
            // Runs after either copy path, including when the fallback found no tags.
            target.D();
        }
    }
}
