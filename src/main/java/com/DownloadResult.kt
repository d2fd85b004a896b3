package com

import android.net.Uri

/** Where a DownloadManager download stands (FileDownloader). */
sealed class DownloadResult {
    /** The file is saved: its content uri and type, as DownloadManager reports them. */
    class Success(val uri: Uri?, val mimeType: String?) : DownloadResult()

    class Failure(val cause: Throwable) : DownloadResult()

    /** Still in flight: bytes so far of [total] (0 while unknown). */
    class Progress(val downloaded: Int, val total: Int, val status: Status) : DownloadResult()

    enum class Status { PENDING, RUNNING, PAUSED }
}
