/*
 * Returns one of several fixed values picked by the kind given at construction. These are
 * serializers and codecs for account, alert, subscription, leverage, order, period filter, tariff
 * and chart data, two log message strings, or Unit. kind is never checked, so any value outside 0
 * to 11 silently reaches the default branch. Branches that call a constructor build a new codec on
 * each invoke.
 */
package com;

import com.dorledor.data.createAccount.models.Tariff;
import com.dorledor.data.trading.model.order.OrderType;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceSupplier implements Function0 {
    public final int kind;

    public ResourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Reading the static Companion field makes AccountsResponse initialise before
                    // the codec is built; kinds 2, 7, 8 and the default begin with the same kind
                    // of static read.
                    AccountsResponse.Companion companion = AccountsResponse.Companion;
                    return new ListCodec<>(Account.Serializer.INSTANCE);
                }
            case 1:
                return "State restoration started";
            case 2:
                {
                    AlertSettings.Companion companion = AlertSettings.Companion;
                    return AlertTimeframe.Companion.serializer();
                }
            case 3:
                // Serial names pair with values() by position, with one null annotation array per
                // name, so the name list has to keep the enum's order and count.
                return EnumSerializers.create("com.pellaza.copytrade.data.subscription.model.CtSubscriptionMinVolumeHandling", CtSubscriptionMinVolumeHandling.values(), new String[]{"skip", "min_lot"}, new Annotation[][]{null, null});
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                {
                    QuoteLags.QuoteLagTracker.LagBucket lagBucket = QuoteLags.QuoteLagTracker.negativeBucket;
                    return "Sending quotes lags stats";
                }
            case 8:
                {
                    LeverageResponse.Companion companion = LeverageResponse.Companion;
                    return new MapCodec<>(LongCodec.INSTANCE, StringCodec.INSTANCE);
                }
            case 9:
                // Same positional pairing for OrderType: ten names and ten null annotation arrays.
                return EnumSerializers.create("com.dorledor.data.trading.model.order.OrderTypeResponse", OrderType.values(), new String[]{"ORDER_TYPE_BUY", "ORDER_TYPE_SELL", "ORDER_TYPE_BUY_LIMIT", "ORDER_TYPE_SELL_LIMIT", "ORDER_TYPE_BUY_STOP", "ORDER_TYPE_SELL_STOP", "ORDER_TYPE_BUY_STOP_LIMIT", "ORDER_TYPE_SELL_STOP_LIMIT", "ORDER_TYPE_CLOSE_BUY", ""}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null});
            case 10:
                return new ObjectCodec<>("com.dorledor.utils.periodFilter.model.PeriodFilter.All", PeriodFilter.All.INSTANCE, new Annotation[0]);
            case 11:
                return Tariff.ServerInfo.leveragesSerializer();
            default:
                {
                    TradingViewChartType.Line.Companion companion = TradingViewChartType.Line.Companion;
                    TradingViewChartType.Line.PriceSource[] priceSources = TradingViewChartType.Line.PriceSource.values();
                    return new EnumCodec<>("com.dorledor.utils.tradingView.models.TradingViewChartType.Line.PriceSource", priceSources);
                }
        }
    }
}
