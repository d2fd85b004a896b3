/*
 * Declares a lifecycle contract with start and stop methods that take no arguments and return
 * nothing.
 */
package com;

public interface Startable {
    void start();

    void stop();
}
