/*
 * Keeps the state of a suspended profit-or-loss calculation: prices, amounts, volume, commission,
 * currency, direction and a closed flag sit in fields so they outlive a suspension. On resumption
 * invokeSuspend records the result and calls calculatePnl again on the stored calculator, passing
 * this object as its continuation.
 */
package com;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

@SuspendMetadata(c = "com.dorledor.data.financial.metrics.FinancialMetricsManager", f = "FinancialMetricsManager.kt", l = 461, m = "calculateProfitOrLoss")
public final class CalculateProfitOrLossContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Nothing in this class writes these fields; only result, label and metricsManager are set
     * here.
     */
    public BigDecimal openPrice;
    public BigDecimal closePrice;
    public boolean isBuy;
    public Object result;
    public int label;
    public BigDecimal openAmount;
    public BigDecimal volume;
    public BigDecimal commission;
    public String currency;
    public boolean isClosed;
    public InstrumentResponse account;
    public BigDecimal closeAmount;
    public final PnlCalculator metricsManager;

    public CalculateProfitOrLossContinuation(PnlCalculator pnlCalculator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        // The calculator is fixed at construction and is the target of every resumption.
        this.metricsManager = pnlCalculator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the next calculatePnl call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.metricsManager.calculatePnl(0L, 0L, null, null, null, false, null, null, null, false, null, this);
    }
}
