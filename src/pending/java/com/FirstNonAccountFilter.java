/*
 * Search predicate for a traversal. For each item it builds a node; if that node's n flag is set,
 * it stores the item in the holder and returns false so the search stops. Otherwise it returns
 * true so the search continues.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class FirstNonAccountFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public FirstNonAccountFilter(MutableHolder<Object> holder) {
    super(1);
    this.holder = holder;
  }

  public final MutableHolder<Object> holder;

@Override
  public final Object invoke(Object obj) {
    boolean keepSearching;
    NodeOwner account = (StatefulSource) obj;

    if (account.createNode().n) {
      this.holder.value = account;
      keepSearching = false;
    } else {
      keepSearching = true;
    }

    return keepSearching;
  }
}
