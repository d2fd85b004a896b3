/*
 * StoreQuery handler that ignores its context and input and answers with TokenSource.Loaded,
 * wrapping the token in the store's current state as read at call time.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StoreReaderFunction extends CommandHandler<StoreQuery, Object, TokenSource> {
    @NotNull
    public final Api store;

    public StoreReaderFunction(@NotNull Api api) {
        super(KotlinClasses.get(StoreQuery.class), false);
        this.store = api;
    }

    @Override // com.CommandHandler
    public final Object handle(CallContext context, Object input) {
        return new TokenSource.Loaded(((StoreState) this.store.state.getValue()).token);
    }
}
