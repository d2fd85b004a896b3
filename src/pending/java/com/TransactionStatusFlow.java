/*
 * Suspend block run once per TransactionResponse: invoke makes a fresh copy through create that
 * carries the response in argument, then runs invokeSuspend on it. That step maps the response
 * with the handler's mappingContext and a reference to its status converter. The mapped action is
 * returned directly, so the block never suspends.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that turns one received TransactionResponse into an Item action (the reducer merges it into the list).
 */
@SuspendDebugInfo(c = "com.dorledor.funds.main.mvu.commandHandlers.FundsTransactionsUpdatesCommandHandler$handleCommand$2", f = "FundsTransactionsUpdatesCommandHandler.kt", l = {}, m = "invokeSuspend")
public final class TransactionStatusFlow extends SuspendBlock implements Function2 {
    public Object argument;
    public final FundsTransactionsUpdatesCommandHandler handler;

    public TransactionStatusFlow(FundsTransactionsUpdatesCommandHandler handler, SuspendContinuation<? super TransactionStatusFlow> continuation) {
        // Arity 2 matches the response and continuation that invoke receives.
        super(2, (SuspendContinuation) continuation);
        this.handler = handler;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        TransactionStatusFlow transactionStatusFlow = new TransactionStatusFlow(this.handler, (SuspendContinuation) continuation);
        transactionStatusFlow.argument = value;
        return (SuspendContinuation<Unit>) (SuspendContinuation) transactionStatusFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a TransactionResponse, or the cast throws before create runs.
        return ((TransactionStatusFlow) (Object) create((TransactionResponse) obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed(obj);
        TransactionResponse transaction = (TransactionResponse) this.argument;
        FundsTransactionsUpdatesCommandHandler handler = this.handler;
        // The converter reference is built anew on each call around handler.statusConverter,
        // naming extraStatusConverter together with its JVM descriptor.
        return new FundsAction.Item(TransactionMappers.map(transaction, handler.mappingContext,
                new ExtraStatusConverterRef(1, handler.statusConverter, StatusConverter.class, "extraStatusConverter",
                "extraStatusConverter(Lcom/dorledor/data/transactions/model/TransactionResponse$Status$Extra;)Lcom/dorledor/funds/common/TransactionUiStatus;",
                0)));
    }
}
