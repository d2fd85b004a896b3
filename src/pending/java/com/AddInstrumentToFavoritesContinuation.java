/*
 * Kotlin coroutine continuation that keeps the state of a suspended MarketsRepo.addFavorite call:
 * the spilled id, a spilled state object and the resume result. When resumed, invokeSuspend stores
 * the result, flags the label and re-enters addFavorite with itself, so the repository continues
 * from its saved label.
 */
package com;

import org.jetbrains.annotations.NotNull;

// Вспомогательный Continuation для отслеживания состояния
@DebugMetadata(c = "com.dorledor.data.markets.repo.MarketsRepo", f = "MarketsRepo.kt", l = {577, 584}, m = "addInstrumentToFavorites-KOAZBWE")
public final class AddInstrumentToFavoritesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MarketsRepo repo;
    public int labelBits;
    public long spilledId;
    public Object spilledState;
    public Object result;

    public AddInstrumentToFavoritesContinuation(MarketsRepo repo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags this continuation as resumed, while the lower bits still hold
        // the label.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repo.addFavorite(0L, this, null);
    }
}
