/*
 * Reports through isEnabled whether the given state is currently enabled.
 */
package com;

public interface StateCondition {
    boolean isEnabled();
}
