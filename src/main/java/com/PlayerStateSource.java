package com;

import java.util.Map;

/**
 * The activity component's key set of injected view models (class name keys).
 */
public interface PlayerStateSource {
    Map<Class<?>, Boolean> buildMarkets();
}
