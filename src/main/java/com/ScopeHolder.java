/*
 * Holds one NavigationState reference, set once at construction and never reassigned.
 */
package com;

public final class ScopeHolder {
    public final NavigationState owner;

    public ScopeHolder(NavigationState navigationState) {
        this.owner = navigationState;
    }
}
