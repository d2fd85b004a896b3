/*
 * Saves a bitmap through ImageSaver, then opens a system chooser to share the saved image. It
 * reports Done, or an Error with the general message when saving, resolving or launching fails.
 */
package com

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pellaza.pa.markets.R

internal class SaveAndShareImageCommandHandler(
  private val context: Context,
  private val imageSaver: ImageSaver,
  private val stringResolver: ResourceProvider,
): CommandHandler<SaveImageCommand, Any, ShareResult>(SaveImageCommand::class, false) {
  override suspend fun handleCommand(command: SaveImageCommand): ShareResult {
    // The saver gets the bitmap, the title and 85. A save failure is logged and mapped to the
    // general error.
    return when (val uri = imageSaver.save(command.bitmap, command.title, 85)) {
      is FetchResult.FetchSuccess -> {
        // Any exception while building or launching the intents becomes false instead of
        // propagating.
        val isShared = runCatching {
          val contentUri: Uri = uri.value


          val title = command.title
          val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
              type = "image/jpeg"
              putExtra(Intent.EXTRA_STREAM, contentUri)
              // NEW_TASK allows starting from a non-activity context, and read permission lets the
              // receiving app open the content URI.
              flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

          val chooserIntent = Intent.createChooser(shareIntent, title).apply {
            // The chooser is the intent actually started from context, so it needs NEW_TASK too.
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
          }

          // If no app can handle the share intent, nothing starts and the result is false, so the
          // error is shown.
          shareIntent.resolveActivity(context.packageManager)?.let {
            context.startActivity(chooserIntent)

            true
          } ?: false
        }.getOrElse { false }

        if (isShared) {
          ShareResult.Done
        } else {
          ShareResult.Error(stringResolver.getString(R.string.app_toast_general_something_went_wrong))
        }
      }

      is FetchResult.Failure -> {
        AppLogger.log(5, null, uri.cause, null)
        ShareResult.Error(stringResolver.getString(R.string.app_toast_general_something_went_wrong))
      }
    }
  }
}
