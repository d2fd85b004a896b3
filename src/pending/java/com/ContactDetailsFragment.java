/*
 * Clickable node that carries a ToggleState in settings and, when applyState runs, writes it into
 * the given ScopeHolder under StateKeys.toggleState.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ContactDetailsFragment extends ClickableNode {
    @NotNull
    public ToggleState settings;

    @Override
    public final void applyState(@NotNull ScopeHolder scopeHolder) {
        ToggleState state = this.settings;
        PropertyRef<Object>[] properties = BundleWriter.properties;
        StateKey key = StateKeys.toggleState;
        PropertyRef<Object> property = BundleWriter.properties[24];
        scopeHolder.set(key, state);
    }

    public ContactDetailsFragment() {
        super();
        if (true) {
            throw null;
        }
    }

    /**
     * All seven arguments go straight to ClickableNode; settings is not assigned here, so it must
     * be set before applyState reads it.
     */
    public ContactDetailsFragment(InteractionTracker interactionTracker, IndicationFactory indicationFactory, boolean z,
            boolean z1, String s, RoleSpec roleSpec, Function0 function) {
        super(interactionTracker, indicationFactory, z, z1, s, roleSpec, function);
    }
}
