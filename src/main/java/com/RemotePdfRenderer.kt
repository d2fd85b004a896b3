/*
 * Wraps the PDF viewer library's composable so callers deal only with a URL, optional headers and
 * a PdfRendererListener. The library's status callback is translated into three listener calls
 * (start, success, failure), and progress and page changes are dropped.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import com.rajat.pdfviewer.HeaderData
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.compose.PdfRendererViewCompose

/**
 * Downloads the PDF at [url] (with [headers], if any) and shows its pages, reporting the load to
 * [listener].
 */
@Composable
fun RemotePdfRenderer(
    modifier: Modifier,
    url: String,
    headers: HeaderData?,
    lifecycleOwner: LifecycleOwner,
    listener: PdfRendererListener,
) {
    // A null headers argument is replaced with an empty HeaderData, so the library always gets a
    // header object.
    PdfRendererViewCompose(
        modifier,
        url,
        null,
        null,
        headers ?: HeaderData(emptyMap()),
        lifecycleOwner,
        object : PdfRendererView.StatusCallBack {
            override fun onPdfLoadStart() = listener.onPdfLoadStarted()

            override fun onPdfLoadProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) = Unit

            override fun onPdfLoadSuccess(absolutePath: String) = listener.onPdfLoadSuccess(absolutePath)

            // The listener takes a string, so an error with no message falls back to its toString
            // and never hands on null.
            override fun onError(error: Throwable) = listener.onPdfLoadFailed(error.message ?: error.toString())

            override fun onPageChanged(currentPage: Int, totalPage: Int) = Unit
        },
    )
}
