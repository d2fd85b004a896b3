/*
 * Single-method callback that receives one result value of type T.
 */
package com;

public interface ResultCallback6<T> {
    void onResult(T result);
}
