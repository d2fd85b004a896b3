package com;

/**
 * A binding type of the app graph: the quotes; AppComponent provides it through
 * QuotesRepositoryImpl.
 */
public interface QuotesRepository {
}
