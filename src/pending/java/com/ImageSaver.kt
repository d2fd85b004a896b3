/*
 * Saves a Bitmap as a JPEG in the shared Pictures location and returns its Uri wrapped in a
 * FetchResult. saveBitmap first asks the PermissionSource for storage write permission on API
 * levels below 29. It then takes the MediaStore path on API 29 and above, or writes a file
 * directly on older versions. The helper methods catch exceptions and report them as
 * FetchResult.Failure with the original message folded into the text.
 */
package com

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

class ImageSaver(
    val context: Context,
    val authority: String,
    val permissionRequester: PermissionSource,
) {

    /**
     * quality is passed straight to Bitmap.compress, which accepts 0 to 100. name gets ".jpg"
     * appended, so "photo" becomes "photo.jpg".
     */
    suspend fun saveBitmap(
        bitmap: Bitmap,
        name: String,
        quality: Int,
    ): FetchResult<Uri> {
        if (Build.VERSION.SDK_INT < 29) {
            val result =
                permissionRequester.requestPermissions(
                    239,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                )
            // Any result other than Answered makes the method fail without writing anything.
            if (result !is PermissionSource.Result.Answered ||
                !result.statuses.value.keys.all { it == PermissionStatus.GRANTED }
            ) {
                return FetchResult.Failure(IllegalStateException("No file write permission to downloading files"))
            }
        }

        val fileName = "$name.jpg"

        // Q is API 29, the same threshold as the permission check above, so only the file path
        // runs after a permission request.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveWithMediaStore(bitmap, fileName, quality)
        } else {
            saveToFile(bitmap, fileName, quality)
        }
    }

    private fun saveWithMediaStore(bitmap: Bitmap, fileName: String, quality: Int): FetchResult<Uri> {

        val resolver = context.contentResolver
        val contentValues =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

        var imageUri: Uri? = null
        try {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (imageUri == null) {
                return FetchResult.Failure(Exception("Failed to create new MediaStore record."))
            }

            // The returns inside use leave saveWithMediaStore itself, and use closes the stream
            // first. A null stream also ends in Failure.
            resolver.openOutputStream(imageUri)?.use { fos ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                    return FetchResult.Failure(Exception("Failed to save bitmap."))
                }
            } ?: return FetchResult.Failure(Exception("Failed to get output stream."))

            // Clearing the values means the update only changes IS_PENDING and does not rewrite
            // the name, type or path.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(imageUri, contentValues, null, null)
            return FetchResult.FetchSuccess(imageUri)
        } catch (e: Exception) {
            // If insert already created a row, it is deleted, so a failed write leaves no pending
            // entry behind.
            imageUri?.let { resolver.delete(it, null, null) }
            return FetchResult.Failure(Exception("Failed to save image: ${e.message}"))
        }
    }

    /**
     * Writes into the public Pictures directory. FileOutputStream replaces any existing file with
     * the same name.
     */
    private fun saveToFile(bitmap: Bitmap, fileName: String, quality: Int): FetchResult<Uri> {
        val imagesDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // If the directory cannot be created, the FileOutputStream constructor throws, and the
        // catch below turns that into a Failure.
        imagesDir.mkdirs()
        val file = File(imagesDir, fileName)

        return try {
            // The if expression inside use becomes the method's result once the stream is closed.
            FileOutputStream(file).use { fos ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                    FetchResult.Failure(Exception("Failed to save bitmap."))
                } else {
                    FetchResult.FetchSuccess(
                        FileProvider.c(
                            context,
                            authority,
                        ).a(file),
                    )
                }
            }
        } catch (e: Exception) {
            FetchResult.Failure(Exception("Failed to save image: ${e.message}"))
        }
    }
}
