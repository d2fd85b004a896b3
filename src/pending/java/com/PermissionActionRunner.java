/*
 * Zero-argument action whose kind picks one of two behaviors, with three untyped values cast
 * according to that kind. Kind 0 records that a notification permission dialog was viewed, and any
 * other kind applies a custom period filter. Values of the wrong type make the casts throw
 * ClassCastException.
 */
package com;

import com.dorledor.push.permission.NotificationPermissionDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PermissionActionRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NotificationPermissionDestination destination = (NotificationPermissionDestination) this.first;
                ObservableBooleanState isRationalExplanationFired = (ObservableBooleanState) this.second;
                NavigationSheetHandler conductor = (NavigationSheetHandler) this.third;
                String str = destination.analyticsContext;
                // Tracking happens only when analyticsContext is non-null, but the rationale flag
                // is set to true either way.
                if (str != null) {
                    conductor.trackPushDialogViewed(str);
                }
                isRationalExplanationFired.setEnabled(true);
                break;
            default:
                Function1 setModifiedPeriodFilter = (Function1) this.first;
                DateValue selectedPeriod = (DateValue) this.second;
                DateValue selectedPeriodDayEnd = (DateValue) this.third;
                // Builds a Custom filter from the start date and the day-end date and hands it to
                // the setter callback.
                setModifiedPeriodFilter.invoke(new PeriodFilter.Custom(selectedPeriod, selectedPeriodDayEnd));
                break;
        }
        return Unit.INSTANCE;
    }
}
