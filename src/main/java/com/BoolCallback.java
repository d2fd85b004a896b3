/*
 * Declares a callback that receives a single boolean value per call.
 */
package com;

public interface BoolCallback {
    void accept(boolean value);
}
