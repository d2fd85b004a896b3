/*
 * One-argument callback whose behavior is chosen by kind, with arg0 and arg1 cast to a different
 * pair of types in each branch. Kind 0 places layout children, and kind 1 handles a boolean result
 * from a notification permission sheet. Any other kind sends a period-selected event and then
 * clears a state flag. Every branch returns Unit.
 */
package com;

import com.dorledor.push.permission.NotificationPermissionDestination;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback5 implements Function1 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;

    /**
     * The kind must match the types that its invoke branch expects for obj and obj2; otherwise the
     * casts there throw ClassCastException.
     */
    public ActionCallback5(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ArrayList list = PlacementHelper.resolvePlacements(
                        (List) arg0,
                        ((MeasurePolicyImpl) arg1).predicate
                );
                // If resolvePlacements returns null, nothing is placed.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i = i + 1) {
                        Pair pair = (Pair) list.get(i);
                        // Each pair holds a Placeable and an optional supplier of its position
                        // value. When there is no supplier, the child is placed with the value 0L.
                        com.ComposeJava.place((androidx.compose.ui.layout.Placeable.PlacementScope) obj, (androidx.compose.ui.layout.Placeable) pair.getFirst(), ((Function0) pair.getSecond()) != null
                                        ? ((LongBox) ((Function0) pair.getSecond()).invoke()).value
                                        : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                // True navigates to the destination. False only records that the push dialog was
                // viewed, and only when the destination carries an analytics context.
                if (((Boolean) obj).booleanValue()) {
                    ((NavigationSheetHandler) arg0).navigateToDestination();
                } else {
                    String requestContext = ((NotificationPermissionDestination) arg1).analyticsContext;
                    if (requestContext != null) {
                        ((NavigationSheetHandler) arg0).trackPushDialogViewed(requestContext);
                    }
                }
                return Unit.INSTANCE;
            // The chosen PeriodFilter is sent to the handler first, and then the MutableState is
            // set to false.
            default:
                ((EventHandler2) arg0).send(new PeriodSelectedEvent((PeriodFilter) obj));
                ((androidx.compose.runtime.MutableState) arg1).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
