/*
 * Serves as a Compose restart callback with two modes. Kind 0 re-renders a lazy item, and any
 * other kind re-invokes AccountSelectorSwitch with a modifier and content.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeInvoker implements Function2 {
    public final Object modifier;
    public final Object params;
    public final int flags;
    public final int kind;

    public RecomposeInvoker(LazyItemRenderer renderer, int flags, Object params, int ignored) {
        // Kind 0 stores the renderer in the modifier field and the item value in params, so invoke
        // has to cast them back according to kind.
        this.kind = 0;
        this.modifier = renderer;
        this.flags = flags;
        this.params = params;
    }

    public RecomposeInvoker(androidx.compose.ui.Modifier modifier, ComposableContent content, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.params = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                LazyItemRenderer renderer = (LazyItemRenderer) this.modifier;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Here flags is passed as the first renderItem argument, while the changed flags
                // come from the constant 1.
                renderer.renderItem(this.flags, this.params, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                ComposableContent content = (ComposableContent) this.params;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();
                // The stored flags are OR-ed with 1 before updateChangedFlags, so flags 6 becomes
                // 7.
                AccountSelectorComposables.AccountSelectorSwitch(modifier, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
