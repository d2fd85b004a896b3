/*
 * Returns one of several fixed values chosen by the index given at construction: either a
 * serialization descriptor or a fixed log message. Each invoke builds its value again rather than
 * caching it. Any index other than 0 to 9, including a negative one, takes the default branch.
 */
package com;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    public final int index;

    public ConstantProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0: {
                MappedPayload.Key.Companion companion = MappedPayload.Key.Companion;
                // The key serializer is wrapped as nullable, so map entries may carry a null key.
                return new KeyValueSerializer<>(SerializerUtils.nullable(ElementPayload.Serializer.INSTANCE), MappedPayload.Value.Serializer.INSTANCE);
            }
            case 1: {
                return "Tracking RESUMED | App in foreground";
            }
            case 2: {
                ClosingDealHolder.Companion companion = ClosingDealHolder.Companion;
                return ClosingDealById.Companion.serializer();
            }
            case 3: {
                AlertConditionHolder.Companion companion = AlertConditionHolder.Companion;
                return AlertCondition.Companion.serializer();
            }
            case 4: {
                return "This mustn't happen";
            }
            case 5: {
                // Serializes one singleton object under a fixed serial name with no annotations.
                return new SingletonSerializer<>("com.dorledor.utils.periodFilter.model.PeriodFilter.Yesterday", PeriodFilter.Yesterday.INSTANCE, new Annotation[0]);
            }
            case 6: {
                // The five wire names map by position onto OrderUpdates.OrderStatus.values(), so
                // constant order in that enum decides each name. The first constant reads and
                // writes PUBLIC_PURSE_STATUS_NEW.
                return EnumSerializers.createEnumSerializer("com.dorledor.data.transactions.model.PublicListPursesV1Response.PurseStatus", OrderUpdates.OrderStatus.values(), new String[]{"PUBLIC_PURSE_STATUS_NEW", "PUBLIC_PURSE_STATUS_PENDING", "PUBLIC_PURSE_STATUS_ACCEPTED", "PUBLIC_PURSE_STATUS_REJECTED", "PUBLIC_PURSE_STATUS_THIRD_PARTY"}, new Annotation[][]{null, null, null, null, null});
            }
            case 7: {
                // Positional mapping again: the second Status constant uses the wire name
                // inProgress and the fifth uses rejected.
                return EnumSerializers.createEnumSerializer("com.dorledor.data.transactions.model.RecentTransactionResponse.Status", RecentTransactionResponse.Status.values(), new String[]{"new", "inProgress", "inProgressByVendor", "accepted", "rejected"}, new Annotation[][]{null, null, null, null, null});
            }
            case 8: {
                RefreshTokenState state = RefreshTokenState.INSTANCE;
                // The message is prefixed with whatever CoreUtils.threadDescription returns for
                // the calling thread.
                return CoreUtils.threadDescription() + " RefreshTokenState start token refresh";
            }
            case 9: {
                // Eleven names map onto SwapType.values() by position. The first entry is null and
                // the second constant maps to disabled.
                return EnumSerializers.createEnumSerializer("com.dorledor.data.markets.model.SwapType", SwapType.values(), new String[]{null, "disabled", "by_points", "by_symbol_currency", "by_margin_currency", "by_group_currency", "by_interest_current", "by_interest_open", "reopen_by_close_price", "reopen_by_bid", "by_profit_currency"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            }
            default: {
                OrderTabOptions.Companion companion = OrderTabOptions.Companion;
                // Also reached for any out-of-range index. It builds a list serializer for
                // OrderTabOptionCount elements.
                return new ArrayListSerializer<>(OrderTabOptionCount.Serializer.INSTANCE);
            }
        }
    }
}
