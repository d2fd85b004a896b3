/*
 * Holds the suspended state of the getPurses coroutine: the result it resumes with, a label, and
 * locals kept across suspension points. On resumption it stores the result, sets the label's sign
 * bit and calls fetchPurses(false, this) again.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ai0(c = "com.dorledor.data.transactions.repo.TransactionsRepo", f = "TransactionsRepo.kt", l = {157, 199, 157, 199, 157}, m = "getPurses")
public final class PursesContinuation extends T70 {
    public int label;
    public Object result;
    public final PurseRepository repository;
    public String key;
    public BaseRepository.CacheEntry entry;
    public OU1 mutex;

    public PursesContinuation(PurseRepository purseRepository, T70 continuation) {
        super(continuation);
        this.repository = purseRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        PurseRepository purseRepository = this.repository;
        // Setting the sign bit lets fetchPurses tell that it is being resumed with this
        // continuation rather than called fresh.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return purseRepository.fetchPurses(false, this);
    }
}
