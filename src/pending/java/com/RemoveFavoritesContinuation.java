/*
 * Coroutine continuation for the suspending removal of an instrument from favorites in the markets
 * repository. It stores the resumed result and re-enters removeInstrumentFromFavorites with itself
 * as the continuation; stateA and stateLong hold values kept between suspension points.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(
    c = "com.dorledor.data.markets.repo.MarketsRepo",
    f = "MarketsRepo.kt",
    l = {
        592,
        599
    },
    m = "removeInstrumentFromFavorites-KOAZBWE"
)
public final class RemoveFavoritesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object stateA;
    public long stateLong;
    public Object result;
    public int labelBits;
    public final MarketsRepo repository;

    public RemoveFavoritesContinuation(
        MarketsRepo marketsRepo,
        kotlin.coroutines.jvm.internal.ContinuationImpl continuation
    ) {
        super(continuation);
        this.repository = marketsRepo;
    }

    @Override
    public final Object invokeSuspend(
        @NotNull Object receiver
    ) {
        this.result = receiver;
        // The sign bit marks this call as a resume rather than a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.removeInstrumentFromFavorites(
            0L,
            this,
            null
        );
    }
}
