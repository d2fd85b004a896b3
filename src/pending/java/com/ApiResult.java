/*
 * Abstract view of a response: a body of type T, metadata, a status code and an error.
 */
package com;

public abstract class ApiResult<T> {
    public abstract T getBody();

    public abstract ResultMetadata getMetadata();

    public abstract Integer getStatusCode();

    public abstract Priority getError();
}
