/*
 * Composable lambda that calls PendingOrderDestinationKt.PriceInputs again with the arguments
 * captured at construction. invoke casts its first argument to the Composer and ignores the
 * second. In place of that second argument it passes change flags recomputed from the stored
 * flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableForwarder implements Function2 {
  public final boolean visible;
  
  public final InstrumentResponse shape;
  
  public final TradingOrderEditState.EditableData config;
  
  public final TpSlInputs model;
  
  public final boolean expandedFlag;
  
  public final PendingOrderDestinationKt.Function1Consumer callback;
  
  public final int flags;
  
  public ComposableForwarder(boolean paramBoolean1, InstrumentResponse paramInstrumentResponse, TradingOrderEditState.EditableData paramEditableData, TpSlInputs paramTpSlInputs, boolean paramBoolean2, PendingOrderDestinationKt.Function1Consumer paramFunction1Consumer, int paramInt) {
    this.visible = paramBoolean1;
    this.shape = paramInstrumentResponse;
    this.config = paramEditableData;
    this.model = paramTpSlInputs;
    this.expandedFlag = paramBoolean2;
    this.callback = paramFunction1Consumer;
    this.flags = paramInt;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) paramObject1;
    // Setting bit 0 on the captured flags before updateChangedFlags marks the call as forced, as
    // Compose restart lambdas do.
    int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
    PendingOrderDestinationKt.PriceInputs(this.visible, this.shape, this.config, this.model, this.expandedFlag, this.callback, composer, i);
    return Unit.INSTANCE;
  }
}
