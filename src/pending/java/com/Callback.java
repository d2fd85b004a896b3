/*
 * A single-method callback that is handed a CallbackResult.
 */
package com;

public interface Callback {
    void onResult(CallbackResult arg1);
}
