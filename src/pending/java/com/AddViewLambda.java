/*
 * Attaches a popup view to its window and returns a handle for removing it. When invoked, the
 * captured PositionCalculator is added to its own windowManager with its own layoutParams. It then
 * gets the dismiss callback, settings, test tag and layout direction through updateParameters. A
 * PopupDisposable wrapping that same view is returned.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddViewLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final PositionCalculator popupLayout;
    public final Function0<Unit> onDismiss;
    public final PopupSettings settings;
    public final String testTag;
    public final ViewLayoutDirection layoutDirection;

    public AddViewLambda(PositionCalculator positionCalculator, Function0<Unit> function0, PopupSettings popupSettings, String str, ViewLayoutDirection viewLayoutDirection) {
        // super(1) declares an arity of one argument, matching Function1.
        super(1);
        this.popupLayout = positionCalculator;
        this.onDismiss = function0;
        this.settings = popupSettings;
        this.testTag = str;
        this.layoutDirection = viewLayoutDirection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ScreenState3 it = (ScreenState3) obj;
        PositionCalculator positionCalculator = this.popupLayout;
        // The popup is attached to the window before its parameters are updated.
        positionCalculator.windowManager.addView(positionCalculator, positionCalculator.layoutParams);
        positionCalculator.updateParameters(this.onDismiss, this.settings, this.testTag, this.layoutDirection);
        // The returned disposable is the handle for tearing the popup down.
        return new PopupDisposable(positionCalculator);
    }
}
