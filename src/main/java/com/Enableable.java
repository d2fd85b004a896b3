/*
 * Declares a single query that implementers answer to report whether they are enabled.
 */
package com;

public interface Enableable {

    boolean isEnabled();
}
