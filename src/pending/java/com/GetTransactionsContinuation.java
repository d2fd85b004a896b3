/*
 * Holds the suspended state of TransactionsRepo.getTransactions. label records where to resume,
 * and the saved fields keep values across suspension points. On resumption, invokeSuspend stores
 * the incoming value and calls getTransactions again with this same object.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.transactions.repo.TransactionsRepo", f = "TransactionsRepo.kt", l = {49, 199, 49, 199, 49}, m = "getTransactions")
public final class GetTransactionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public int savedInt;
    public long savedLong;
    public String savedString;
    public TransactionQuery.Item savedItem;
    public TransactionList savedList;
    public Object result;
    // The repository that is called again on every resume, fixed at construction.
    public final TransactionsRepo repository;

    public GetTransactionsContinuation(TransactionsRepo transactionsRepo, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = transactionsRepo;
    }

    @Override // com.ContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the value the awaited call resumed with, so getTransactions can read it.
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so getTransactions continues
        // from label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTransactions(0, 0L, this);
    }
}
