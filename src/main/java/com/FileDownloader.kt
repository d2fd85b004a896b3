/*
 * Turns a URL, its Content-Disposition, MIME type and headers into a system DownloadManager
 * request saved under the public Downloads directory. It then suspends until a status flow
 * produced by StartStatusCheckingCoroutine ends, and maps the flow's last value to a
 * RequestResult. DownloadReceiver holds the enqueued id and a Job that its onReceive completes
 * when the broadcast for that id arrives. queryStatus reads the download's row and turns its
 * status into Progress, Success or Failure with the two Cursor helpers.
 */
package com

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.last

/**
 *  Downloads a file from a URL through the system [DownloadManager].
 */
class FileDownloader constructor(
    val context: Context,
    val permissionRequester: PermissionRequester,
) {
    /**
     * Enqueues the download and waits for its result.
     */
    suspend fun enqueueDownload(
        url: String,
        contentDisposition: String?,
        mimeType: String?,
        headers: Map<String, String>,
    ): RequestResult<DownloadResult> {
        val parsedUrl = Uri.parse(url)
        // A header that names a file is prefixed before parsing, so filename="a.pdf" becomes
        // attachment; filename="a.pdf". A null header, or one without filename=, is passed on
        // unchanged.
        val fileName = URLUtil.guessFileName(
            url,
            if (contentDisposition != null && contentDisposition.contains(FILENAME)) {
                "attachment; $contentDisposition"
            } else {
                contentDisposition
            },
            mimeType,
        )
        val request = DownloadManager.Request(parsedUrl).apply {
            setTitle(fileName)
            headers.forEach { (key, value) -> addRequestHeader(key, value) }
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setVisibleInDownloadsUi(true)
            setMimeType(mimeType)
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadChecker = DownloadReceiver(downloadManager)
        // The unlimited buffer lets the producer send every status without waiting for the
        // collector, which reads them all only to keep the last one.
        val statusFlow = channelFlow<DownloadResult> {
            with(StartStatusCheckingCoroutine(this@FileDownloader, downloadChecker, request)) { run() }
        }.buffer(Channel.UNLIMITED)
        // last() waits for the flow to finish and keeps only its final value, throwing
        // NoSuchElementException if nothing was sent. A final Progress means the flow ended before
        // the download settled, and it is reported as a failure.
        return when (val result = statusFlow.last()) {
            is DownloadResult.Success -> RequestResult.Success(result)
            is DownloadResult.Failure -> RequestResult.Failure(result.cause)
            is DownloadResult.Progress -> RequestResult.Failure(
                IllegalStateException("Download finished with incorrect status")
            )
        }
    }

    /**
     * Completes [result] once the broadcast for the tracked download arrives.
     */
    inner class DownloadReceiver(val downloadManager: DownloadManager) :
        BroadcastReceiver() {
        /**
         * -1 means no download is tracked; broadcasts match only once this holds the enqueued id.
         */
        var downloadId = -1L
        val result = Job()

        override fun onReceive(context: Context, intent: Intent) {
            val isCurrentDownloadComplete = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID,
                0L
            ) == downloadId
            // After a match the id is reset to -1, so a repeated broadcast for the same download
            // no longer matches and the receiver is unregistered only once.
            if (isCurrentDownloadComplete) {
                if (downloadId >= 0) {
                    this@FileDownloader.context.unregisterReceiver(this)
                    downloadId = -1L
                }
                result.complete()
            }
        }
    }

    companion object {
        private const val FILENAME = "filename="

        fun queryStatus(
            receiver: FileDownloader.DownloadReceiver,
            manager: DownloadManager,
            downloadId: Long,
        ): DownloadResult {
            val query = DownloadManager.Query().setFilterById(downloadId)
            // A null cursor and a cursor with no row both become a Failure rather than an
            // exception.
            val cursor = manager.query(query) ?: return DownloadResult.Failure(
                IllegalStateException("Download query return null. WTF?")
            )

            // use closes the cursor on every return path, including the early Failure.
            cursor.use { cursor ->
                if (!cursor.moveToFirst()) {
                    return DownloadResult.Failure(
                        IllegalStateException("Download row not found. WTF?")
                    )
                }

                val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(statusColumn)
                // Pending, running and paused statuses map to Progress, and successful maps to
                // Success with the stored file's URI and MIME type. Every other status maps to
                // Failure.
                return when (status) {
                    DownloadManager.STATUS_PENDING,
                    DownloadManager.STATUS_RUNNING,
                    DownloadManager.STATUS_PAUSED -> cursor.progressResult(status)
                    DownloadManager.STATUS_SUCCESSFUL -> DownloadResult.Success(
                        manager.getUriForDownloadedFile(downloadId),
                        manager.getMimeTypeForDownloadedFile(downloadId),
                    )
                    else -> cursor.failedResult(status)
                }
            }
        }

        fun Cursor.failedResult(status: Int): DownloadResult.Failure {
            val reason = getInt(getColumnIndex(DownloadManager.COLUMN_REASON))
            val uri = getString(getColumnIndex(DownloadManager.COLUMN_URI))
            // The message carries both codes and the source URI: status s and reason r give "[s:r]
            // Could not download" followed by the URI.
            return DownloadResult.Failure(
                IllegalStateException("[$status:$reason] Could not download $uri")
            )
        }

        fun Cursor.progressResult(status: Int): DownloadResult.Progress {
            val percentColumn = getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalColumn = getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            // Negative column values are clamped, so a total of -1 is reported as 0.
            val percent = getInt(percentColumn).coerceAtLeast(0)
            val total = getInt(totalColumn).coerceAtLeast(0)
            // The else branch cannot be reached from queryStatus, which calls this only for the
            // three progress statuses.
            val uiStatus = when (status) {
                DownloadManager.STATUS_PENDING -> DownloadResult.Status.PENDING
                DownloadManager.STATUS_RUNNING -> DownloadResult.Status.RUNNING
                DownloadManager.STATUS_PAUSED -> DownloadResult.Status.PAUSED
                else -> throw IllegalArgumentException("Incorrect download status value")
            }
            return DownloadResult.Progress(percent, total, uiStatus)
        }
    }
}
