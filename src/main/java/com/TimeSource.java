/*
 * Supplies the current time as a long via now().
 */
package com;

public interface TimeSource {
    long now();
}
