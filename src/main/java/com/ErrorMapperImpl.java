package com;

/**
 * The graph's error mapper.
 */
public final class ErrorMapperImpl implements ErrorMapper {
}
