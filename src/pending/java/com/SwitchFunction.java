/*
 * A one-argument function whose behaviour is chosen by $capacity. Cases 0 and 1 return Unit, and 2
 * returns a LocatorEntry's value. Case 3 builds a PnlResult from account figures. Case 4 releases
 * a scope holder, and 5 stringifies an entry key. Any other value wraps a Float in
 * AnimationResult. The PnlSource constructor fixes the selector at 3 and ignores its argument.
 */
package com;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {

    public final int $capacity;

    public SwitchFunction(int i) {
        this.$capacity = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$capacity;
        if (i == 0) {
            return Unit.INSTANCE;
        }
        if (i == 1) {
            return Unit.INSTANCE;
        }
        if (i == 2) {
            return ((LocatorEntry) obj).value;
        }
        if (i == 3) {
            OpenPositionsInfo openPositionsInfo = (OpenPositionsInfo) obj;
            BigDecimal bigDecimal = openPositionsInfo.balance;
            BigDecimal bigDecimal2 = openPositionsInfo.margin;
            BigDecimal bigDecimal3 = openPositionsInfo.credit;
            BigDecimal bigDecimal4 = openPositionsInfo.profit;
            // Without a known profit the reported equity is used as is
            BigDecimal equity = bigDecimal4 != null ? bigDecimal.add(bigDecimal4).add(bigDecimal3) : openPositionsInfo.equity;
            // The margin level in percent is equity divided by margin, times 100, with longValue
            // dropping any fraction. Equity 1500 over margin 500 gives 300; zero or negative
            // margin gives 0.
            long longValue = bigDecimal2.compareTo(BigDecimal.ZERO) > 0 ? equity.divide(bigDecimal2, MathContexts.DEFAULT).multiply(BigDecimal.valueOf((long) 100), MathContexts.DEFAULT).round(MathContext.UNLIMITED).longValue() : 0L;
            long j = openPositionsInfo.accountId;
            // Free margin: 1500 − 500 gives 1000.
            BigDecimal subtract = equity.subtract(bigDecimal2);
            // When profit is unknown, it is derived as reported equity minus balance. For example,
            // 1200 − 1000 gives 200.
            BigDecimal subtract2 = bigDecimal4 == null ? equity.subtract(bigDecimal) : bigDecimal4;
            // Balance plus profit (zero when unknown) minus margin. For example, 1000 + 200 − 500
            // gives 700.
            BigDecimal subtract3 = bigDecimal.add(bigDecimal4 == null ? BigDecimal.ZERO : bigDecimal4).subtract(bigDecimal2);
            boolean z = openPositionsInfo.enabled;
            Map<Long, PnlResult.RateMode> map2 = openPositionsInfo.rateModes;
            String str2 = openPositionsInfo.currency;
            return new PnlResult(j, bigDecimal, bigDecimal3, bigDecimal2, equity, subtract, longValue, subtract2, subtract3, z, map2, str2);
        }
        if (i == 4) {
            ScopeHelper.release((ScopeHolder) obj);
            return Unit.INSTANCE;
        }
        if (i == 5) {
            return String.valueOf(((KeyedValues.Entry) obj).key);
        }
        // Any selector outside 0 to 5 treats the argument as a Float.
        Float f = (Float) obj;
        float floatValue = f.floatValue();
        return new AnimationResult(floatValue);
    }

    /**
     * The selector is fixed at 3.
     */
    public SwitchFunction(PnlSource pnlSource) {
        this.$capacity = 3;
    }
}
