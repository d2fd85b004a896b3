/*
 * Restart lambda for composition. It calls ImageComposables.content again with exactly the
 * arguments captured at construction. On invoke it takes the Composer, recomputes both changed
 * masks through updateChangedFlags, passes the defaults mask unchanged, and returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable3 implements Function2 {

    public final Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final ImageType imageType;
    public final Function2 placeholder;
    public final Function2 errorContent;
    public final ContentLoader loader;
    public final ImageOptions options;
    public final Function1 onState;
    public final IconSpec iconSpec;
    public final QuadFunction headerBuilder;
    public final QuadFunction footerBuilder;
    /**
     * changed, changed2 and defaultsMask are bit masks from the first call. They travel with the
     * captured arguments so the repeated call sees the same changed and defaulted parameter state.
     */
    public final int changed;
    public final int changed2;
    public final int defaultsMask;

    public ContentComposable3(Function0 content, androidx.compose.ui.Modifier modifier, ImageType imageType, Function2 placeholder, Function2 errorContent, ContentLoader loader, ImageOptions options, Function1 onState, IconSpec iconSpec, QuadFunction headerBuilder, QuadFunction footerBuilder, int changed, int changed2, int defaultsMask) {
        this.content = content;
        this.modifier = modifier;
        this.imageType = imageType;
        this.placeholder = placeholder;
        this.errorContent = errorContent;
        this.loader = loader;
        this.options = options;
        this.onState = onState;
        this.iconSpec = iconSpec;
        this.headerBuilder = headerBuilder;
        this.footerBuilder = footerBuilder;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The second argument is only cast to check its type, and its value is not used.
        Composer composer = (Composer) composerObject;
        ((java.lang.Integer) flagsObject).getClass();
        // The lowest bit is set on the first mask before the update, so the repeated call is
        // treated as forced, while the second mask goes through as it was.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        ImageComposables.content(this.content, this.modifier, this.imageType, this.placeholder, this.errorContent, this.loader, this.options, this.onState, this.iconSpec, this.headerBuilder, this.footerBuilder, composer, changedFlags, changedFlags2, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
