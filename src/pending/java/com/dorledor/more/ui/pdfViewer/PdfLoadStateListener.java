package com.dorledor.more.ui.pdfViewer;

import com.MutableStateHolder;
import com.rajat.pdfviewer.PdfRendererView;

/**
 * Bridges PDF viewer callbacks into a loading flag.
 */
public final class PdfLoadStateListener implements PdfRendererView.a {

    public final MutableStateHolder<Boolean> isLoading;

    public PdfLoadStateListener(MutableStateHolder<Boolean> mutableStateHolder) {
        this.isLoading = mutableStateHolder;
    }

    @Override
    // com.rajat.pdfviewer.PdfRendererView.a
    public final void a(String message) {
        this.isLoading.setValue(Boolean.FALSE);
    }

    @Override
    // com.rajat.pdfviewer.PdfRendererView.a
    public final void b() {
    }

    @Override
    // com.rajat.pdfviewer.PdfRendererView.a
    public final void onError(Throwable th) {
    }
}
