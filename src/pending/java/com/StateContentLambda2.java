/*
 * Compose content lambda that chooses a position-settings section from the captured state: a
 * loading section, the settings body or a summary button. Each is placed inside its own replace
 * group.
 */
package com;

import kotlin.Unit;

public final class StateContentLambda2 implements kotlin.jvm.functions.Function3 {

    public final PositionState $state;
    public final PositionSettingsActions $theme;
    public final FunctionCallback $callbacks;
    public final long $timeout;
    public final String $title;
    public final boolean $enabled;

    public StateContentLambda2(PositionState positionState, PositionSettingsActions positionSettingsActions, FunctionCallback functionCallback, long j, String str, boolean z) {
        this.$state = positionState;
        this.$theme = positionSettingsActions;
        this.$callbacks = functionCallback;
        this.$timeout = j;
        this.$title = str;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Dimensions dimensions = (Dimensions) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller has not yet recorded whether dimensions changed, the check is made here,
        // adding 4 if it changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(dimensions) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18. For example, caller flags 16 with unchanged
        // dimensions give 16 | 2 = 18, and the body is then skipped if the composer is skipping.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            PositionState positionState = this.$state;
            if (positionState instanceof PositionState.Loading) {
                composer.startReplaceGroup(-1463637517);
                ComposeSectionsKt.LoadingSection(0, composer);
                composer.endReplaceGroup();
            } else if (positionState instanceof PositionState.PositionSettingsModel) {
                composer.startReplaceGroup(-1463635799);
                // Shifts the dimensions flags from bits 1 to 3 into bits 10 to 12, the slot of the
                // fourth argument; for example, flags 4 become 2048.
                PositionSettingsKt.PositionSettingsBody((PositionState.PositionSettingsModel) positionState, this.$theme, this.$callbacks, dimensions, composer, (intValue << 9) & 7168);
                composer.endReplaceGroup();
            } else if (positionState instanceof PositionState.Summary) {
                composer.startReplaceGroup(-1463628375);
                // Dimensions is the first argument here, so its flags are passed unshifted through
                // mask 14.
                PositionSettingsKt.PositionSummaryButton(dimensions, this.$callbacks, this.$timeout, this.$title, this.$enabled, composer, intValue & 14);
                composer.endReplaceGroup();
            } else {
                // Any other state type is rejected with the error from noBranchError.
                throw StringAppendKt.noBranchError(-1463638719, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
