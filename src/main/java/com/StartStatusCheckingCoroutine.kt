/*
 * Starts a DownloadManager download and streams its state into a producer channel. On the IO
 * dispatcher it first asks for storage write permission on releases before Q. It then registers
 * the completion receiver, enqueues the request, and runs a status poller and a completion waiter
 * side by side. Whichever job ends first stops the other. Both jobs send with trySend and close
 * the channel when they finish.
 */
package com

import android.Manifest
import android.app.DownloadManager
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

internal class StartStatusCheckingCoroutine(
    private val downloader: FileDownloader,
    private val receiver: FileDownloader.DownloadReceiver,
    private val request: DownloadManager.Request,
) {
    /**
     * Runs as an extension on the producer so the inner classes can send to it as a SendChannel;
     * the withContext scope becomes the parent of both child jobs.
     */
    suspend fun ProducerScope<DownloadResult>.run() {
        withContext(Dispatchers.IO) {
            StatusCheckingCoroutine(downloader, this@run, receiver, request).run(
                this
            )
        }
    }

    private class StatusCheckingCoroutine(
        private val downloader: FileDownloader,
        private val channel: SendChannel<DownloadResult>,
        private val receiver: FileDownloader.DownloadReceiver,
        private val request: DownloadManager.Request,
    ) {
        suspend fun run(scope: CoroutineScope) {
            // Q and later skip this request. Below Q, a non-Success result or any status other
            // than GRANTED sends one Failure and closes the channel before anything is registered
            // or enqueued.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val requestResult = downloader.permissionRequester.requestPermissions(
                    237,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                val permissionsGranted = requestResult is PermissionRequester.Result.Success &&
                        requestResult.statuses.values.all { it == PermissionStatus.GRANTED }
                if (!permissionsGranted) {
                    channel.send(DownloadResult.Failure(IllegalStateException("No file write permission to downloading files")))
                    channel.close()
                    return
                }
            }
            // The receiver is registered before enqueue, so it is already listening for
            // ACTION_DOWNLOAD_COMPLETE when the download exists.
            ContextCompat.registerReceiver(
                downloader.context,
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                2
            )
            val downloadId = receiver.downloadManager.enqueue(request)
            // The receiver keeps the id; the poller resets it to -1 after unregistering, and its
            // check of id >= 0 stops it from unregistering twice.
            receiver.downloadId = downloadId
            val jobStatusPolling = scope.launch { StatusPollingCoroutine(downloader, channel, receiver, downloadId).run(this@launch) }
            val jobComplete = scope.launch { CompleteWaitingCoroutine(channel, receiver, downloadId).run() }
            // Wait until either job finishes, then stop both.
            select<Unit> {
                jobStatusPolling.onJoin {}
                jobComplete.onJoin {}
            }
            // One job has already finished, so cancelling it does nothing; cancelling the other
            // stops a poll loop in its delay or a waiter still joined on receiver.result.
            jobStatusPolling.cancel()
            jobComplete.cancel()
        }

        private class StatusPollingCoroutine(
            private val downloader: FileDownloader,
            private val channel: SendChannel<DownloadResult>,
            private val receiver: FileDownloader.DownloadReceiver,
            private val downloadId: Long,
        ) {
            /**
             * Polls every 50 ms and sends each status without suspending. A non-Progress status
             * unregisters the receiver, closes the channel and ends the loop.
             */
            suspend fun run(scope: CoroutineScope) {
                var status: DownloadResult
                do {
                    status = FileDownloader.queryStatus(receiver, receiver.downloadManager, downloadId)
                    channel.trySend(status)
                    if (status !is DownloadResult.Progress) {
                        if (receiver.downloadId >= 0) {
                            downloader.context.unregisterReceiver(receiver)
                            receiver.downloadId = -1
                        }
                        channel.close()
                        break
                    }
                    delay(50.milliseconds)
                    // Checked after the delay: if the scope is cancelled or receiver.result is
                    // complete, the loop stops and leaves the final send to the waiter.
                    if (!scope.isActive || receiver.result.isCompleted) {
                        break
                    }
                } while (true)
            }
        }

        private class CompleteWaitingCoroutine(
            private val channel: SendChannel<DownloadResult>,
            private val receiver: FileDownloader.DownloadReceiver,
            private val downloadId: Long,
        ) {
            /**
             * Suspends until the receiver's result completes, then queries DownloadManager once
             * more, sends that status and closes the channel.
             */
            suspend fun run() {
                receiver.result.join()
                val status = FileDownloader.queryStatus(receiver, receiver.downloadManager, downloadId)
                channel.trySend(status)
                channel.close()
            }
        }
    }
}
