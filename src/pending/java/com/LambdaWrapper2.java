/*
 * One Function2 class stands in for four composable restart lambdas, chosen by variant: 0 calls
 * ConfirmDialog, 1 calls EventValue, 2 calls Surface, and any other value calls Slider. Each
 * variant keeps its two captured arguments in first and second, plus the caller's changed mask.
 * When invoked with a composer, it calls its composable again with those same arguments.
 */
package com;

import androidx.compose.runtime.Composer;
import com.dorledor.accountSettings.main.AccountSettingsContent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaWrapper2 implements Function2 {
    public final int variant;
    public final Object first;
    public final int changed;
    public final Object second;

    /**
     * The generic constructor takes changed before variant, an order that differs from the field
     * declarations.
     */
    public LambdaWrapper2(int changed, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0: {
                Function0 onConfirm = (Function0) this.first;
                Function0 onDismiss = (Function0) this.second;
                ((Integer) flags).intValue();
                // The flags argument is unboxed and then ignored; instead, the saved mask with bit
                // 0 set is passed through updateChangedFlags.
                AccountSettingsContent2.ConfirmDialog(onConfirm, onDismiss, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                CalendarEvent event = (CalendarEvent) this.first;
                CalendarValue value = (CalendarValue) this.second;
                ((Integer) flags).intValue();
                EconomicCalendarEventKt.EventValue(event, value, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 2 keeps onClick in first and modifier in second, matching the dedicated
            // constructor below.
            case 2: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                Function0 onClick = (Function0) this.first;
                ((Integer) flags).intValue();
                GifDrawableEncoder.Surface(modifier, onClick, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2, including a negative one, ends up here.
            default: {
                SliderUiState state = (SliderUiState) this.first;
                Function1 onValueChange = (Function1) this.second;
                ((Integer) flags).intValue();
                SliderContent.Slider(state, onValueChange, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Dedicated constructor for variant 2; it takes the modifier first, as Surface does.
     */
    public LambdaWrapper2(androidx.compose.ui.Modifier modifier, Function0 onClick, int changed) {
        this.variant = 2;
        this.second = modifier;
        this.first = onClick;
        this.changed = changed;
    }
}
