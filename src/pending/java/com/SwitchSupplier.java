/*
 * Produces one of several fixed values, mostly serializers and descriptors, chosen by the selector
 * passed at construction. Each instance always returns the same kind of value, so the caller must
 * know which selector maps to which result type.
 */
package com;

import com.pellaza.serviceData.api.models.DomainResponse;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {

    public final int selector;

    public SwitchSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Return types differ by case: Unit for 0 and 7, a plain message string for 6, and
        // serializers or descriptors for the rest.
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                ActivePriceAlertListResponse.Companion companion = ActivePriceAlertListResponse.Companion;
                // Each call builds a new list serializer around the shared element serializer.
                return new ArrayListSerializer<>(ActivePriceAlertResponse.ActivePriceAlertResponseSerializer.INSTANCE);
            case 2:
                ScreenState.Consent[] consents = ScreenState.Consent.values();
                // The descriptor pairs the given serial name with every constant from values().
                return new EnumDescriptor<>("com.pellaza.bloomreach.BloomreachManager.Consent", consents);
            case 3:
                CompletedPriceAlertResponse.Companion companion2 = CompletedPriceAlertResponse.Companion;
                return AlertRepeat.Companion.serializer();
            case 4:
                // The five serial names and the five null annotation rows are passed next to the
                // constants from values(), position by position.
                return GeneralHelper.createEnumSerializer(
                    "com.pellaza.copytrade.data.dashboard.model.CtSubscriptionStatusReason",
                    CtSubscriptionStatusReason.values(),
                    new String[]{"by_user", "strategy_archived", "total_loss", "total_profit", "unknown"},
                    new Annotation[][]{null, null, null, null, null});
            case 5:
                return DomainResponse.createSerializer();
            case 6:
                return "Stage build. Got domain from v1/domain";
            case 7:
                return Unit.INSTANCE;
            case 8:
                PeriodFilter.Last6Month last6Month = PeriodFilter.Last6Month.INSTANCE;
                // Serializes a single object with no annotations under the given name.
                return new EnumSerializer<>("com.dorledor.utils.periodFilter.model.PeriodFilter.Last6Month", last6Month, new Annotation[0]);
            // Any selector outside 0 to 8, negative ones included, falls through to the chart
            // model serializer.
            default:
                ChartConfig.Companion chartCompanion = ChartConfig.Companion;
                return ChartConfig.ChartModel.Companion.serializer();
        }
    }
}
