/*
 * Bridges the PDF renderer's status callbacks to a Compose boolean state. A load that succeeds or
 * fails sets the shared flag to false, so anything reading it can stop showing a loading
 * indicator.
 */
package com.dorledor.more.ui.pdfViewer;

import androidx.compose.runtime.MutableState;
import com.rajat.pdfviewer.PdfRendererView;

public final class PdfLoadStateListener implements PdfRendererView.StatusCallBack {

    /**
     * This listener only ever writes false to the holder it shares with its creator. Setting the
     * flag to true before a load begins is left to the caller.
     */
    public final MutableState<Boolean> isLoading;

    public PdfLoadStateListener(MutableState<Boolean> mutableStateHolder) {
        this.isLoading = mutableStateHolder;
    }

    @Override
    // com.rajat.pdfviewer.PdfRendererView.StatusCallBack
    public final void onPdfLoadSuccess(String message) {
        this.isLoading.setValue(Boolean.FALSE);
    }

    /**
     * Starting a load leaves the flag unchanged.
     */
    @Override
    // com.rajat.pdfviewer.PdfRendererView.StatusCallBack
    public final void onPdfLoadStart() {
    }

    @Override
    // com.rajat.pdfviewer.PdfRendererView.StatusCallBack
    public final void onError(Throwable th) {
        this.isLoading.setValue(Boolean.FALSE);
    }

    // The library's other two callbacks (progress, page change): nothing to do for the loading flag.
    @Override
    public final void onPdfLoadProgress(int progress, long downloadedBytes, Long totalBytes) {
    }

    @Override
    public final void onPageChanged(int currentPage, int totalPage) {
    }
}
