/*
 * Clickable modifier node for a two-state toggle. It keeps the checked flag and the change
 * callback, and it reports On or Off under the toggleable-state semantics key.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ToggleableNode extends AbstractClickableNode {
    public boolean checked;
    @NotNull
    public Function1<? super Boolean, Unit> onCheckedChange;
    @NotNull
    public final DeferredNavigation semanticsHandler;

    public ToggleableNode(boolean z, InteractionSource interactionSourceVar, boolean z2, StateHandler htVar, Function1 function12) {
        // The click action is built from the change callback and the initial checked value.
        super(interactionSourceVar, null, false, z2, null, htVar, new ToggleAction2(function12, z));
        this.checked = z;
        this.onCheckedChange = function12;
        this.semanticsHandler = new DeferredNavigation(6, this);
    }

    @Override
    public final void applySemantics(@NotNull ScopeHolder app5Var) {
        // Maps checked to On or Off, so Indeterminate is never reported.
        ToggleableState toggleableState = this.checked ? ToggleableState.On : ToggleableState.Off;
        KPropertyRef<Object>[] properties = BundleWriter.PROPERTIES;
        AccessibilityKey keyVar = SemanticsKeys.TOGGLEABLE_STATE;
        KPropertyRef<Object> kProperty = BundleWriter.PROPERTIES[24];
        app5Var.set(keyVar, toggleableState);
    }

    public ToggleableNode() {
        super();
        // Always throws a NullPointerException, so instances must come from the five-argument
        // constructor.
        throw null;
    }
}
