/*
 * Compose restart lambda that calls PdfViewerContent.render again with the modifier, title, header
 * data, state and callback it captured. Called with a Composer and a boxed int, it unboxes the int
 * but builds the changed flags from its captured flags, setting bit 0x1 before passing them
 * through RecomposeScopeImplKt.updateChangedFlags. It always returns Unit.
 */
package com;

import com.rajat.pdfviewer.HeaderData;
import com.rajat.pdfviewer.PdfRendererView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfHeaderComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final HeaderData headerData;
    public final LifecycleSource state;
    public final PdfRendererView.a callback;
    public final int flags;
    
    public PdfHeaderComposable(final androidx.compose.ui.Modifier modifier, final String title, final HeaderData headerData, final LifecycleSource state, final PdfRendererView.a callback, final int flags) {
        // Arity 2 matches invoke taking a Composer and an int.
        super(2);
        this.modifier = modifier;
        this.title = title;
        this.headerData = headerData;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Number)o2).intValue();
        // The flags come from the captured value, not from the call's second argument.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        PdfViewerContent.render(this.modifier, this.title, this.headerData, this.state, this.callback, composer, changed);
        return Unit.INSTANCE;
    }
}
