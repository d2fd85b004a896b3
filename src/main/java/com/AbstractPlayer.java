/*
 * Abstract base with no members of its own that combines the five player interfaces into one type.
 */
package com;

public abstract class AbstractPlayer implements PlayerCapability, PlayerStateSource, PlayerEventSource, PlayerControls, PlayerLifecycle {
}
