/*
 * A Function0 whose result depends on an integer id fixed at construction. Most ids return a
 * serializer: list serializers over different element types, an enum serializer, or a config
 * settings serializer. Id 4 returns Unit, id 9 a fixed message string and id 10 null.
 */
package com;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyInitializer implements Function0 {

    public final int initId;

    public LazyInitializer(int i) {
        this.initId = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 and 5 to 7 build a new ArrayListSerializer on every call; nothing is cached
        // here.
        switch(this.initId) {
            case 0:
                OrderSerializers.Orders.Companion companion = OrderSerializers.Orders.Companion;
                return new ArrayListSerializer(OrderSerializers.OrderItems.Item.INSTANCE);
            case 1:
                PositionsSnapshot.Companion companion2 = PositionsSnapshot.Companion;
                return new ArrayListSerializer(PositionSnapshotItem.Serializer.INSTANCE);
            case 2:
                ChartSerializers.Charts.Companion companion3 = ChartSerializers.Charts.Companion;
                return new ArrayListSerializer(ChartSerializers.Points.Point.INSTANCE);
            case 3:
                RemoteEconomicCalendarConfig.Companion companion4 = RemoteEconomicCalendarConfig.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
                return Unit.INSTANCE;
            case 5:
                InsightResponse.InsightResponseCompanion companion5 = InsightResponse.Companion;
                return new ArrayListSerializer(CategoryOptions.Companion.serializer());
            case 6:
                InstrumentListResponse.Companion companion6 = InstrumentListResponse.Companion;
                return new ArrayListSerializer(InstrumentResponse.InstrumentResponseSerializer.INSTANCE);
            case 7:
                PartnerTransferSettings.AccountsRelations.AccountsRelationsCompanion companion7 = PartnerTransferSettings.AccountsRelations.Companion;
                return new ArrayListSerializer(PartnerTransferSettings.TransferAccount.TransferAccountSerializer.INSTANCE);
            case 8:
                // The serial-name and annotation arrays both have seven entries, lined up by
                // position with each other and with the constants passed in.
                return GeneralHelper.createEnumSerializer("com.dorledor.data.priceAlerts.model.PriceAlertTimeFrame", AlertTimeframe.values(),
                        new String[]{"1M", "5M", "15M", "30M", "1H", "4H", "1D"},
                        new Annotation[][]{null, null, null, null, null, null, null});
            case 9:
                return "bitmap.compress() failed";
            case 10:
                PlaceholderValue placeholder = PlaceholderValues.DEFAULT;
                return null;
            // Any id outside 0 to 10, negatives included, falls through to the config settings
            // serializer.
            default:
                ConfigSerializers.Config.ConfigCompanion configCompanion = ConfigSerializers.Config.Companion;
                return ConfigSerializers.Settings.Companion.serializer();
        }
    }
}
