package com;

/**
 * A binding type of the app graph: maps failures to what the user is shown; AppComponent provides
 * it through ErrorMapperImpl.
 */
public interface ErrorMapper {
}
