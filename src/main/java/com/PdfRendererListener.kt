package com

/** What the PDF renderer reports while it loads a document. */
interface PdfRendererListener {
    fun onPdfLoadStarted()

    fun onPdfLoadSuccess(absolutePath: String)

    fun onPdfLoadFailed(message: String)
}
