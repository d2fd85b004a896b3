/*
 * Single-method contract that reports whether something is ready for use.
 */
package com;

public interface ReadyChecker {
    boolean isReady();
}
