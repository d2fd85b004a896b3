/*
 * Deferred call that runs ImageContent.render again with the nine values captured at construction,
 * using the Composer passed as the first argument; the second argument is ignored and Unit is
 * returned.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final StableHolder source;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposeColors colors;
    public final TextStyleHolder style;
    public final StableHolder loading;
    public final StableHolder failure;
    public final ContentBlock content;
    public final int changed;
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // ORs 1 into the captured changed bits before updateChangedFlags converts them, so render
        // gets flags derived from the stored ones rather than the stored value itself.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed through unchanged; only the changed bits are transformed.
        ImageContent.render(this.source, this.modifier, this.colors, this.style, this.loading, this.failure, this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }

    public ComposableCallWrapper(StableHolder stableHolder, androidx.compose.ui.Modifier modifier, ComposeColors composeColors, TextStyleHolder textStyleHolder, StableHolder stableHolder2, StableHolder stableHolder3, ContentBlock contentBlock, int changed, int defaults) {
        this.source = stableHolder;
        this.modifier = modifier;
        this.colors = composeColors;
        this.style = textStyleHolder;
        this.loading = stableHolder2;
        this.failure = stableHolder3;
        this.content = contentBlock;
        this.changed = changed;
        this.defaults = defaults;
    }
}
