/*
 * Suspension frame for calculateRequiredMargin: its fields keep the account, amount, currency,
 * flag and request across a suspension, and invokeSuspend resumes through the manager's
 * calculateCharge.
 */
package com;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.data.financial.metrics.FinancialMetricsManager", f = "FinancialMetricsManager.kt", l = 591, m = "calculateRequiredMargin")
public final class RequiredMarginContinuation extends ContinuationFrame {
    public AccountInfo account;
    public BigDecimal amount;
    public CurrencyInfo currency;
    public boolean flagged;
    public final PnlCalculator manager;
    public MarginRequest request;
    public Object result;
    public int resumeState;

    public RequiredMarginContinuation(PnlCalculator manager, ContinuationFrame completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The resumed value is stored and the sign bit of resumeState is set first;
        // calculateCharge is then re-entered with null and false arguments and this frame.
        this.resumeState |= Integer.MIN_VALUE;
        return this.manager.calculateCharge(null, null, null, false, this);
    }
}
