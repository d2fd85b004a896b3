/*
 * Zero-argument function object that, when invoked, tells the held activity owner it has fully
 * drawn and then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnAction extends kotlin.jvm.internal.Lambda implements Function0 {
   public final ActivityResultOwner activity;

   public ReportFullyDrawnAction(ActivityResultOwner activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.reportFullyDrawn();
      return Unit.INSTANCE;
   }
}
