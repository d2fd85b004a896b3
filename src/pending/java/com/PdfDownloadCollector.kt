/*
 * Starts one load of the downloader's own pdfUrl through its loadFile.
 */
package com

class PdfDownloadCollector(private val downloader: PdfFileLoader) {
    suspend fun collect() {
        downloader.loadFile(downloader.pdfUrl)
    }
}
