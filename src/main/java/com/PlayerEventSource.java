package com;

/**
 * The activity component as InjectableActivity injects its activity.
 */
public interface PlayerEventSource extends ActivityInjector {
}
