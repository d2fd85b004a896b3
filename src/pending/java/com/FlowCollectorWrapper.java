/*
 * Flow that passes each collector to upstream wrapped in a FlattenConcatCollector.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowCollectorWrapper implements Flow {
   public final Flow upstream;

   public FlowCollectorWrapper(Flow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      FlattenConcatCollector wrapper = new FlattenConcatCollector<>(collector);
      Object result = this.upstream.collect(wrapper, continuation);
      // The suspension marker is passed through so the caller suspends; any other finished result
      // becomes Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
