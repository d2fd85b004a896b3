/*
 * Declares one no-argument method that returns a ResultFlow.
 */
package com;

public interface Provider2 {
    ResultFlow invoke();
}
