/*
 * Maps a LeverageAlertState to the alert text and style shown in the leverage picker by comparing
 * two long values. The superclass gets the state's Kotlin class and false, and handleCommand
 * returns its PickerEvent.ContentEvent at once without suspending.
 */
package com;

import com.pellaza.pa.markets.R;
import com.dorledor.utils.leveragePicker.LeveragePickerState;

import org.jetbrains.annotations.NotNull;

public final class LeverageAlertMapper extends CommandHandler<LeverageAlertState, Object, PickerEvent> {
    @NotNull
    public final ResourceProvider resources;

    public LeverageAlertMapper(@NotNull ResourceProvider resourceProvider) {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LeverageAlertState.class), false);
        this.resources = resourceProvider;
    }

    @Override
    public final Object handleCommand(LeverageAlertState state, kotlin.coroutines.Continuation continuation) {
        LeverageAlertState leverageAlertState = (LeverageAlertState) state;
        long newAndOpenValue = leverageAlertState.newAndOpenValue;
        long marginValue = leverageAlertState.marginValue;
        // Example: new-and-open 10 against margin 5 picks the new-and-open-positions alert in
        // neutral style.
        if (newAndOpenValue > marginValue) {
            return new PickerEvent.ContentEvent(this.resources.getString(R.string.app_account_settings_leverage_bottomsheet_new_and_open_positions_alert), LeveragePickerState.Content.AlertStyle.Neutral);
        } else {
            // A smaller value gives the low-margin alert in negative style; equal values give
            // empty text in neutral style.
            return newAndOpenValue < marginValue ? new PickerEvent.ContentEvent(this.resources.getString(R.string.app_account_settings_leverage_bottomsheet_low_margin_alert), LeveragePickerState.Content.AlertStyle.Negative) : new PickerEvent.ContentEvent("", LeveragePickerState.Content.AlertStyle.Neutral);
        }
    }
}
