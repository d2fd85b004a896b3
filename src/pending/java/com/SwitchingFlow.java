/*
 * Collects an upstream flow through a collector wrapper chosen by kind. Kind 0 treats upstream as
 * an ActionFlow and wraps the collector in a CursorTrackingMapper. Kind 1 uses any DataFlow with a
 * BonusEnabledCollector. Any other kind treats upstream as a ChannelLimitedFlowMerge with a
 * MappingCollector3. Upstream must match its kind, or the cast throws.
 */
package com;

import kotlin.Unit;

public final class SwitchingFlow implements DataFlow {

  public final int kind;
  public final DataFlow upstream;

  public SwitchingFlow(DataFlow upstream, int kind) {
    this.kind = kind;
    this.upstream = upstream;
  }

  @Override
  public final Object collect(DataFlowCollector collector, CoroutineContinuation continuation) {
    switch (this.kind) {
      case 0:
        Object result = ((ActionFlow) this.upstream).collect(
          new CursorTrackingMapper<>(collector),
          continuation
        );
        // The suspension marker is returned as is so the caller suspends; any other completion
        // value is replaced by Unit.
        return result == SuspensionState.COROUTINE_SUSPENDED
          ? result
          : Unit.INSTANCE;

      case 1:
        BonusEnabledCollector bonusCollector = new BonusEnabledCollector<>(collector);
        result = this.upstream.collect(
          bonusCollector,
          continuation
        );
        return result == SuspensionState.COROUTINE_SUSPENDED
          ? result
          : Unit.INSTANCE;

      default:
        result = ((ChannelLimitedFlowMerge) this.upstream).collect(
          new MappingCollector3<>(collector),
          continuation
        );
        return result == SuspensionState.COROUTINE_SUSPENDED
          ? result
          : Unit.INSTANCE;
    }
  }
}
