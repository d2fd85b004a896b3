package com;

/**
 * The quotes' state over the quotes repository and the symbol cache (one per caller).
 */
public final class QuotesState {
    public final NavigationState contexts;
    public final QuotesRepository quotesRepository;
    public final SymbolCache symbolCache;

    public QuotesState(NavigationState contexts, QuotesRepository quotesRepository,
            SymbolCache symbolCache) {
        this.contexts = contexts;
        this.quotesRepository = quotesRepository;
        this.symbolCache = symbolCache;
    }
}
