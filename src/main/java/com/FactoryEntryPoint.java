package com;

/**
 * The activity component's entry point to its view-model factory parts: the key set of the
 * injected view models and the builder of their component (InjectableActivity wraps the default
 * factory with them).
 */
public interface FactoryEntryPoint {
    ModelPair getFactoryData();
}
