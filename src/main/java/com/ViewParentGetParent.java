/*
 * Kotlin function object that maps a ViewParent to that parent's own parent, so repeated calls
 * step up the hierarchy; INSTANCE is the shared instance.
 */
package com;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class ViewParentGetParent extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public static final ViewParentGetParent INSTANCE = new ViewParentGetParent(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Returns null when p0 has no parent; a non-ViewParent argument throws ClassCastException.
        return ((ViewParent) p0).getParent();
    }

    public ViewParentGetParent(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
