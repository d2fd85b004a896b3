package com;

/**
 * The activity component as InjectableActivity reaches its view-model factory parts.
 */
public interface PlayerCapability extends FactoryEntryPoint {
}
