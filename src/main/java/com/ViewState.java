/*
 * Contract with two boolean queries, isActive and isPaused, for implementers to answer.
 */
package com;

public interface ViewState {
    boolean isActive();

    boolean isPaused();
}
