package com;

/**
 * A binding type of the app graph: the funds data; AppComponent provides it through
 * FundsRepositoryImpl.
 */
public interface FundsRepository {
}
