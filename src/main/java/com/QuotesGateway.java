package com;

/**
 * The quotes the link checker and the realtime socket read, over the quotes repository.
 */
public final class QuotesGateway {
    public final QuotesRepository quotesRepository;

    public QuotesGateway(QuotesRepository quotesRepository) {
        this.quotesRepository = quotesRepository;
    }
}
