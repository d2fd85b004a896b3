/*
 * Holds the suspended state of one getPriceAlertsHistory call: the resumed value, a label and the
 * repository.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ai0(c = "com.dorledor.data.priceAlerts.repo.PriceAlertsRepo", f = "PriceAlertsRepo.kt", l = {63}, m = "getPriceAlertsHistory")
public final class PriceAlertsHistoryContinuation extends T70 {

  public Object result;
  public int label;
  public final PriceAlertsRepo repository;

  public PriceAlertsHistoryContinuation(PriceAlertsRepo repository, T70 completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    // Saves the resumed value, sets label's sign bit and calls getPriceAlertsHistory again with a
    // null first argument and this object.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.getPriceAlertsHistory(null, this);
  }
}
