/*
 * Shared two-argument function: casts its arguments to LayoutNodeOwner and the Compose modifier
 * type and calls setModifier; a wrong type throws ClassCastException.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierSetter extends ArityFunction implements Function2 {
    public static final ModifierSetter INSTANCE = new ModifierSetter(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LayoutNodeOwner) obj).setModifier((androidx.compose.ui.d) obj2);
        return Unit.INSTANCE;
    }

    public ModifierSetter(int arity) {
        super(arity);
    }
}
