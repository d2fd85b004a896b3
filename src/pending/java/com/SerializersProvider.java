/*
 * A Function0 whose invoke returns a value chosen by variant. Variant 0 gives a list serializer of
 * ListItemModel, 1 gives PayloadModel's serializer, 2 an enum serializer for CtSubscriptionStatus,
 * 3 Unit, 4 an object serializer for PeriodFilter.Last3Month, and any other value a list
 * serializer of chart models.
 */
package com;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializersProvider implements Function0 {

    public final int variant;

    public SerializersProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new ArrayListSerializer<>(ListItemModel.Serializer.INSTANCE);
            case 1:
                return PayloadModel.Companion.serializer();
            case 2:
                // The entries of CtSubscriptionStatus.values() are paired by position with the
                // serial names "active" and "suspended", and neither entry has annotations.
                return EnumSerializers.createAnnotatedEnumSerializer("com.pellaza.copytrade.data.dashboard.model.CtSubscriptionStatus", CtSubscriptionStatus.values(),
                        new String[]{"active", "suspended"}, new Annotation[][]{null, null});
            case 3:
                return Unit.INSTANCE;
            case 4:
                return new ObjectSerializer<>("com.dorledor.utils.periodFilter.model.PeriodFilter.Last3Month", PeriodFilter.Last3Month.INSTANCE,
                        new Annotation[0]);
            default:
                return new ArrayListSerializer<>(ChartConfig.ChartModel.Companion.serializer());
        }
    }
}
