/*
 * Single-method interface that supplies an int value when asked.
 */
package com;

public interface IntProvider {
    int getValue();
}
