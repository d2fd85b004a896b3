/*
 * Acts as a zero-argument function whose result is chosen by the kind fixed at construction. The
 * result is an enum or model serializer, a fixed message string, or Unit. The class keeps no
 * cached result, so each invoke evaluates its branch again.
 */
package com;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigSupplier3 implements Function0 {
    public final int kind;

    public ConfigSupplier3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 7 have their own branches. Every other value, negatives included, falls
        // to the default VerificationDocType enum serializer.
        switch (this.kind) {
            case 0:
                // Reading Companion initialises Account before the serializer is fetched.
                Account.Companion companion = Account.Companion;
                return Account.LifecycleStatus.Companion.serializer();
            case 1:
                // Kind 1 returns only the message text; no reconnect or wait happens here.
                return "Forcing reconnect. Waiting 3000 ms";
            case 2:
                // The four-slot name and annotation arrays are matched by position with
                // CalculationMode.values().
                return GeneralHelper.createEnumSerializer("com.dorledor.data.markets.model.CalculationMode", CalculationMode.values(), new String[]{"Forex", "CFD", "Futures", null}, new Annotation[][]{null, null, null, null});
            case 3:
                ClosingDealType[] values = ClosingDealType.values();
                return new PC0<>("com.dorledor.data.trading.model.closingDeal.ClosingDealTypeResponse", values);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return "IllegalArgumentException: NetworkCallback was not registered";
            case 6:
                // As in case 0, the companion is read before returning, here followed by a fixed
                // message string.
                AuthToken.Companion companion2 = AuthToken.Companion;
                return "Could not parse JWT token";
            case 7:
                // The companion is read first, then the serializer comes from
                // TradingViewTpSlStateSerializer's companion.
                TradingViewTpSlState.TradingViewTpSlStateCompanion tradingViewTpSlStateCompanion = TradingViewTpSlState.Companion;
                return TradingViewTpSlStateSerializer.Companion.serializer();
            default:
                return GeneralHelper.createEnumSerializer("com.dorledor.verification.user.model.VerificationDocType", VerificationDocType.values(), new String[]{"PASSPORT", "ID_CARD", "DRIVERS", null}, new Annotation[][]{null, null, null, null});
        }
    }
}
