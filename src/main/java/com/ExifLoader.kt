/*
 * Turns a picked document's Uri into base64 FileData on the IO dispatcher. Files with an image
 * MIME type are decoded, written again as JPEG at quality 90 into a cache temp file, and given the
 * source's EXIF attributes before encoding. Other files, and images that fail to decode, are
 * encoded from their raw bytes. An IOException gives null.
 */
package com

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a picked document for upload: the file at a Uri as base64 [FileData]. A photo is encoded
 * again as JPEG and keeps its EXIF data (orientation, date, ...); any other file goes as it is.
 * Null when the Uri can't be read.
 */
class ExifLoader(val context: Context) {

    suspend operator fun invoke(uri: Uri): FileData? = withContext(Dispatchers.IO) {
        try {
            // The whole stream is read into memory, and a null stream from the resolver gives null
            // instead of an empty file.
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@withContext null
            val urlExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // The resolver's type wins, and the extension taken from the Uri string is only the
            // fallback.
            val mimeType = context.contentResolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(urlExtension)
            // decodeByteArray returns null for bytes it cannot decode, so a broken image falls
            // through to the raw-bytes path below.
            val bitmap = if (mimeType?.startsWith("image/") == true) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
            if (bitmap == null) {
                val extension = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: urlExtension.ifEmpty { "pdf" }
                return@withContext FileData(Base64.encodeToString(bytes, Base64.NO_WRAP), extension)
            }
            // The JPEG goes to a file so that ExifInterface(File) can save attributes into it, and
            // the finally block deletes the file on both success and failure.
            val target = File.createTempFile("document", ".jpg", context.cacheDir)
            try {
                target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // EXIF is read from the original bytes, because a bitmap compressed to JPEG
                // carries none, and the copy must finish before the file is read back.
                ExifAttributeCopier.copyAttributes(ExifInterface(bytes.inputStream()), ExifInterface(target))
                FileData(Base64.encodeToString(target.readBytes(), Base64.NO_WRAP), "jpg")
            } finally {
                target.delete()
            }
        } catch (e: IOException) {
            null
        }
    }

    object ExifAttributeCopier {
        /**
         * Copies every readable attribute from source to target, then saves the target; does
         * nothing if either side is null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyAttributes(source: ExifInterface?, target: ExifInterface?) {
            if (source == null || target == null) {
                return
            }
            try {
                // Reflection over ExifInterface's private attribute table reaches every tag the
                // source holds, not only the listed ones, and any failure here falls back to
                // EXIF_TAGS.
                val declaredField = ExifInterface::class.java.getDeclaredField("mAttributes")
                declaredField.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val attributeMaps = declaredField.get(source) as Array<HashMap<String, *>>
                for (attributes in attributeMaps) {
                    for (key in attributes.keys) {
                        source.getAttribute(key)?.let { target.setAttribute(key, it) }
                    }
                }
            } catch (ignored: Exception) {
                // Without access to the attribute table, the known tags are copied one by one.
                for (tag in EXIF_TAGS) {
                    source.getAttribute(tag)?.let { target.setAttribute(tag, it) }
                }
            }
            // Writes the copied attributes into the target JPEG, and an IOException thrown here
            // becomes null in invoke.
            target.saveAttributes()
        }
    }

    companion object {
        @JvmField
        val EXIF_TAGS: List<String> = listOf("ImageWidth", "ImageLength", "Make", "Model", "Orientation", "DateTime", "GPSAltitudeRef", "GPSLongitudeRef", "GPSLatitudeRef", "GPSAltitude", "GPSDateStamp", "BitsPerSample", "Compression", "PhotometricInterpretation", "ImageDescription", "StripOffsets", "SamplesPerPixel", "RowsPerStrip", "StripByteCounts", "XResolution", "YResolution", "PlanarConfiguration", "ResolutionUnit", "Software", "Artist", "Copyright", "TransferFunction", "WhitePoint", "PrimaryChromaticities", "ReferenceBlackWhite", "ImageUniqueID", "GPSVersionID", "GPSSatellites", "GPSStatus", "GPSMeasureMode", "GPSDOP", "GPSSpeedRef", "GPSSpeed", "GPSTrackRef", "GPSTrack", "GPSImgDirectionRef", "GPSImgDirection", "GPSMapDatum", "GPSDestLatitudeRef", "GPSDestBearingRef", "GPSDestBearing", "GPSDestDistanceRef", "GPSDestDistance", "GPSDifferential", "NewSubfileType", "SubfileType", "Xmp")
    }
}
