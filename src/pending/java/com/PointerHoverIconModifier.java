/*
 * Pointer icon node that applies an icon through the pointer icon service read from the current
 * composition locals, and does nothing when no service is provided. Its inspectable value is a
 * fixed name, and it rejects change types 3 and 4 while accepting all others.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PointerHoverIconModifier extends PointerIconNode {
    @NotNull
    public final String name;

    @Override
    public final void applyPointerIcon(PointerIcon icon) {
        PointerIconService service = (PointerIconService) Lookup.currentValueOf(this, CompositionLocals.pointerIconService);
        if (service != null) {
            service.setIcon(icon);
        }
    }

    @Override
    public final Object getInspectableValue() {
        return this.name;
    }

    @Override
    public final boolean isSupportedChangeType(int i) {
        return (i == 3 || i == 4) ? false : true;
    }

    public PointerHoverIconModifier(@NotNull IconSpec iconSpec) {
        super(iconSpec, null);
        this.name = "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
