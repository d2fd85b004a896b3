/*
 * Builds, on each call, a flow that merges an item logger's observed stream for one key with the
 * logger's orders flow.
 */
package com;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class ResultFlowSupplier implements Function0 {
    public final ItemLogger owner;
    public final long key;
    public final long argument;
    public final boolean flag;

    public ResultFlowSupplier(ItemLogger owner, long key, long argument, boolean flag) {
        this.owner = owner;
        this.key = key;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        ItemLogger itemLogger = this.owner;
        String str = itemLogger.pendingKey;
        Object[] args = {key};
        // The qualifier pairs the logger's pendingKey with a list holding only key. It is passed
        // to observe together with a stream factory built from the same key, argument and flag.
        BaseStreamManager.MethodQualifier methodQualifier = new BaseStreamManager.MethodQualifier(str, ArrayExtensionsKt.toList(args));
        ValueFlow[] flows = {SemanticsHelper.createFlow(itemLogger.observe(methodQualifier, new PendingOrdersStreamFactory(itemLogger, key, argument, flag))), itemLogger.ordersFlow};
        int concurrency = MergeDefaults.CONCURRENCY;
        FlowArrayMerge merged = new FlowArrayMerge(flows);
        // The merged flow is wrapped with an empty coroutine context, -2 and the SUSPEND strategy,
        // then scoped to the logger.
        ChannelLimitedFlowMerge limited = new ChannelLimitedFlowMerge(merged, EmptyCoroutineContext.INSTANCE, -2, OverflowStrategy.SUSPEND);
        return new ScopedFlowWrapper(limited, itemLogger, 1);
    }
}
