/*
 * Continuation state for a suspending download on PdfDownloader, holding the label, downloader,
 * url, stream, file path and last result between resumptions.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ai0(c = "com.rajat.pdfviewer.PdfDownloader", f = "PdfDownloader.kt", l = {73},
        m = "download")
public final class DownloadContinuation extends T70 {
    public int label;
    public PdfDownloader downloader;
    public String url;
    public os2 stream;

    public String filePath;
    public Object result;
    public final PdfDownloader owner;

    public DownloadContinuation(PdfDownloader pdfDownloader, T70 continuation) {
        super(continuation);
        this.owner = pdfDownloader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit is set on label before this object is passed back to owner.b with null
        // arguments, so b can tell it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, null, this);
    }
}
