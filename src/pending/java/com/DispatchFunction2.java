/*
 * Adapts three composable calls to one two-argument lambda: invoke picks a call by kind, casts
 * owner and content to the types that call needs, and passes the first argument on as the
 * Composer. The second argument must be a non-null Integer, but its value is never read.
 */
package com;

import android.widget.ListView;
import android.graphics.drawable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda routed by kind; the first constructor argument is ignored.
 */
public final class DispatchFunction2 implements Function2 {
    public final int kind;
    /**
     * Owner and content are typed per branch, so a mismatch surfaces as ClassCastException only
     * when invoke runs, not at construction.
     */
    public final Object owner;
    public final Object content;

    public DispatchFunction2(int unused, int kind, Object owner, Object content) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object args1, Object args2) {
        // Only 0 and 1 are matched explicitly; every other kind, including negatives, takes the
        // icon branch.
        switch (this.kind) {
            case 0: {
                ListView listView = (ListView) this.owner;
                Function1 function1 = (Function1) this.content;
                ((Integer) args2).getClass();
                // Passes updated changed flags so recomposition treats the call as forced.
                DrawingsListComponents.DrawingTypeSelector(listView, function1, (androidx.compose.runtime.Composer) args1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                // Each branch returns Unit, so callers get no result from the lambda.
                return Unit.INSTANCE;
            }
            case 1: {
                SelectorModel.Item item = (SelectorModel.Item) this.owner;
                Function1 function12 = (Function1) this.content;
                ((Integer) args2).getClass();
                SelectorComponents.ItemRow(item, function12, (androidx.compose.runtime.Composer) args1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                IconRenderer iconRenderer = (IconRenderer) this.owner;
                Icon icon = (Icon) this.content;
                ((Integer) args2).getClass();
                // Uses 49 instead of 1 as the base flags for the icon renderer.
                iconRenderer.render(icon, (androidx.compose.runtime.Composer) args1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}
