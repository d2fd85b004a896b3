/*
 * Single-method callback whose onComplete takes no arguments and returns nothing.
 */
package com;

public interface CompletionCallback2 {
    void onComplete();
}
