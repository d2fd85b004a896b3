/*
 * Bundles eight two-argument callbacks in one Function2, chosen by kind, casting the captured
 * target to the type each branch needs. Six branches render a screen or view with the Composer
 * given as the first argument, passing a key derived from a fixed constant. Case 2 filters a Long
 * through selection rules, and case 4 posts a range change built from two Longs. A target or
 * argument of the wrong type for the kind fails with ClassCastException.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.address.ui.AddressDestination;
import com.dorledor.feature.priceAlerts.activeAlerts.ActivePriceAlertsDestination;
import com.dorledor.positions.pendingOrder.PendingOrderDestination;
import com.dorledor.processingAccounts.main.ProcessingAccountsViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Values 0 to 6 pick a fixed branch; any other value takes the processing-accounts error
     * branch.
     */
    public final int kind;
    public final Object target;

    public ScreenLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        int i = this.kind;
        Object obj4 = this.target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ActivePriceAlertsDestination destination = (ActivePriceAlertsDestination) obj4;
                // The Integer argument is only touched; the key always comes from the constant 1.
                Composer composer = (Composer) obj3;
                ((Integer) obj2).getClass();
                destination.Content(ComposeUtils.key(1), composer);
                return unit;
            }
            case 1: {
                AddressDestination destination = (AddressDestination) obj4;
                Composer composer = (Composer) obj3;
                ((Integer) obj2).getClass();
                AddressDestination instance = AddressDestination.INSTANCE;
                destination.Content(ComposeUtils.key(1), composer);
                return unit;
            }
            case 2: {
                SelectionRules selectionRules = (SelectionRules) obj4;
                ListScope listScope = (ListScope) obj3;
                Long value = (Long) obj2;
                // Returns the value itself when SelectionHelper accepts it under the rules,
                // otherwise null; the ListScope receiver is not consulted.
                return !SelectionHelper.isSelectable(selectionRules, value.longValue()) ? null : value;
            }
            case 3: {
                Function0 function = (Function0) obj4;
                Composer composer = (Composer) obj3;
                ((Integer) obj2).getClass();
                RewardsHubButton.Content(function, composer, ComposeUtils.key(1));
                return unit;
            }
            case 4: {
                EventHandler2 eventHandler = (EventHandler2) obj4;
                // Both arguments are unboxed, so a null Long throws NullPointerException here.
                long longValue2 = (Long) obj3;
                long longValue3 = (Long) obj2;
                eventHandler.post(new RangeChanged(longValue2, longValue3));
                return unit;
            }
            case 5: {
                CalendarEvent.EventStatus status = (CalendarEvent.EventStatus) obj4;
                Composer composer = (Composer) obj3;
                ((Integer) obj2).getClass();
                CalendarEventViews.EventStatus(status, composer, ComposeUtils.key(1));
                return unit;
            }
            case 6: {
                PendingOrderDestination destination = (PendingOrderDestination) obj4;
                Composer composer = (Composer) obj3;
                ((Integer) obj2).getClass();
                destination.Content(ComposeUtils.key(1), composer);
                return unit;
            }
            default: {
                ProcessingAccountsViews.FunctionWrapper functionWrapper = (ProcessingAccountsViews.FunctionWrapper) obj4;
                Composer composer = (Composer) obj3;
                ((Integer) obj2).getClass();
                // This branch alone passes key 7 instead of 1.
                ProcessingAccountsViews.ErrorContent(functionWrapper, composer, ComposeUtils.key(7));
                return unit;
            }
        }
    }

    /**
     * In this two-argument form, kind is taken directly from the first int.
     */
    public ScreenLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
