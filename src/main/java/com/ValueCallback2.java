/*
 * Generic single-method callback that receives one value of type T.
 */
package com;

public interface ValueCallback2<T> {
    void onValue(T t);
}
