/*
 * Single-method contract that reports as a boolean whether an implementer is ready.
 */
package com;

public interface Readiness {
    boolean isReady();
}
