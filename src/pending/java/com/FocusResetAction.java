/*
 * Semantics lambda that marks the reset accessibility key on the given scope by setting it to
 * Unit, and then returns Unit.
 */
package com;

import androidx.compose.ui.semantics.AccessibilityKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusResetAction extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * The shared instance is built with arity 1, matching its single scope argument.
     */
    public static final FocusResetAction INSTANCE = new FocusResetAction(1);

    @Override
    public final Object invoke(Object o) {
        ScopeHolder scope = (ScopeHolder) o;
        PropertyRef<Object>[] properties = BundleWriter.delegatedProperties;
        AccessibilityKey accessibilityKey = AccessibilityKeys.resetKey;
        Unit unit = Unit.INSTANCE;
        scope.set(accessibilityKey, unit);
        return unit;
    }

    public FocusResetAction(int arity) {
        super(arity);
    }
}
