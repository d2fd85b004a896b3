package com;

/**
 * The quotes' state over the quotes repository and the symbol cache (one per caller).
 */
public final class QuotesState {
    public final CoroutineContexts contexts;
    public final QuotesRepository quotesRepository;
    public final SymbolCache symbolCache;

    public QuotesState(CoroutineContexts contexts, QuotesRepository quotesRepository,
            SymbolCache symbolCache) {
        this.contexts = contexts;
        this.quotesRepository = quotesRepository;
        this.symbolCache = symbolCache;
    }
}
