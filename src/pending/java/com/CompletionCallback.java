/*
 * A Listener2 that is also told, with no arguments, when its work completes.
 */
package com;

public interface CompletionCallback extends Listener2 {
    void onComplete();
}
