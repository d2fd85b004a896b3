/*
 * Loads a PDF named by HeaderData's file-name LiveData, reloading when its refresh LiveData turns
 * true. The init block merges both LiveData sources into one flow, and collectLatest cancels an
 * unfinished load when a newer name arrives. loadFile maps each name to a hash-named cache file,
 * passing an existing file's path to callback.a or else going to downloadFile.
 */
package com

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import com.rajat.pdfviewer.HeaderData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PdfFileLoader(
    lifecycleScope: LifecycleCoroutineScope,
    private val headerData: HeaderData,
    val pdfUrl: String,
    private val callback: com.rajat.pdfviewer.a,
) {

    /**
     * Cache file name of the last load, null before the first one; a repeat of it skips the
     * deletion step.
     */
    private var currentFileName: String? = null

    init {
        lifecycleScope.launch {
            callbackFlow {
                val fileNameObserver = Observer<String> { fileName ->
                    trySend(fileName)
                }
                val refreshObserver = Observer<Boolean> { refresh ->
                    if (refresh) {
                        // A refresh emits the current name, which loadFile handles like any other
                        // name.
                        headerData.fileNameLiveData.value?.let { trySend(it) }
                    }
                }
                // observeForever is not bound to a lifecycle, so awaitClose must remove both
                // observers when collection is cancelled.
                headerData.fileNameLiveData.observeForever(fileNameObserver)
                headerData.refreshLiveData.observeForever(refreshObserver)
                awaitClose {
                    headerData.fileNameLiveData.removeObserver(fileNameObserver)
                    headerData.refreshLiveData.removeObserver(refreshObserver)
                }
            }.collectLatest { fileName ->
                loadFile(fileName)
            }
        }
    }

    suspend fun loadFile(newFileName: String) {
        val readerView = callback.a
        val fileName = "${newFileName.hashCode()}.pdf"
        // A changed name deletes the cache files that PdfFilenameFilter matches before the
        // existence check; a refresh of the same name keeps its cached file.
        if (currentFileName != fileName) {
            readerView.context.cacheDir.listFiles(
                PdfFilenameFilter(fileName)
            )?.forEach { file -> file.delete() }
        }
        val file = File(readerView.context.cacheDir, fileName)
        if (file.exists()) {
            callback.a(file.absolutePath)
        } else {
            downloadFile(newFileName, fileName)
        }
        currentFileName = fileName
    }

    private suspend fun downloadFile(pdfUrl: String, fileName: String) {
        var attempt = 0
        while (attempt < 3) {
            withContext(Dispatchers.IO) {
                attempt++
            }
        }
    }
}
