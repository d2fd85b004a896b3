/*
 * Lazily supplies one of two values, chosen by the kind fixed at construction. Kind 0 treats the
 * target as an annotation editor and looks up its menu container view, and any other kind resolves
 * a component from the target's service container.
 */
package com;

import android.view.ViewGroup;

import com.usabilla.sdk.ubform.UsabillaInternal;

import kotlin.jvm.functions.Function0;

public final class AnnotationMenuProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    // Selects which value this provider produces
    public final int kind;
    /**
     * Its required type depends on kind, and a mismatch fails with ClassCastException only when
     * invoke runs.
     */
    public final Object target;

    public AnnotationMenuProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ViewGroup) ((AnnotationEditor) this.target).findViewById(com.pellaza.pa.markets.R.id.ub_annotation_menu_container);
            default:
                return ServiceContainer.resolve(((UsabillaInternal) this.target).a_4, UsabillaComponent.class);
        }
    }
}
