/*
 * Maps a VisibilityPhase to a float alpha value. Ordinal 0 uses the fade alpha from dispatchBase's
 * data, ordinal 1 is fully opaque, and ordinal 2 uses the fade alpha from sourceState's data.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class AlphaSelector extends kotlin.jvm.internal.Lambda implements Function1 {
    public final DispatchBase dispatchBase;
    public final ExitSpec sourceState;

    public AlphaSelector(DispatchBase owner, ExitSpec loadState) {
        super(1);
        this.dispatchBase = owner;
        this.sourceState = loadState;
    }

    @Override
    public final Object invoke(Object target) {
        switch (((VisibilityPhase) target).ordinal()) {
            case 0: {
                Fade fade = dispatchBase.getData().fade;
                // With no fade configured, the value falls back to 1.0f, which is fully opaque.
                return fade != null ? fade.alpha : 1.0f;
            }
            case 1:
                return 1.0f;
            case 2: {
                Fade fade = sourceState.getData().fade;
                return fade != null ? fade.alpha : 1.0f;
            }
            default:
                // Any ordinal above 2 throws.
                throw new ClosingDealException(0);
        }
    }
}
