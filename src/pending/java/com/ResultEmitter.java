/*
 * Declares a listener type that receives an Outcome of T through onResult.
 */
package com;

public interface ResultEmitter<T> {
    interface ResultListener<T> {
        void onResult(Outcome<T> result);
    }
}
