/*
 * Continuation that keeps the suspended state of a toCollection call in result, label and list. On
 * resumption, invokeSuspend stores the result, sets the sign bit of label to mark the call as a
 * resume, and calls ComposeUtils.toCollection again with itself.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "kotlinx.coroutines.flow.FlowKt__CollectionKt",
   f = "Collection.kt",
   l = 22,
   m = "toCollection"
)
public final class ToCollectionContinuation<T, C extends Collection<? super T>> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public ArrayList list;

   public ToCollectionContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ComposeUtils.toCollection(null, null, this);
   }
}
