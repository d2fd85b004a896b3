/*
 * Declares a single query for whether an implementing object is enabled.
 */
package com;

public interface Checkable {

    boolean isEnabled();
}
