/*
 * A Callback3 whose run does nothing and returns at once.
 */
package com;

public final class NoOpAction implements Callback3 {
    @Override // com.Callback3
    public final void run() {
    }
}
