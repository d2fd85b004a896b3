/*
 * Shared one-argument function object over a PdfRendererView: invoke casts its argument and
 * returns Unit, so a wrong argument type throws ClassCastException.
 */
package com;

import com.rajat.pdfviewer.PdfRendererView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PdfViewInitializer extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final PdfViewInitializer INSTANCE = new PdfViewInitializer(1);

    public PdfViewInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PdfRendererView pdfRendererView = (PdfRendererView) obj;
        return Unit.INSTANCE;
    }
}
