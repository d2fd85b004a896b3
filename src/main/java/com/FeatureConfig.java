package com;

/**
 * A binding type of the app graph: the app's feature switches; AppComponent provides it through
 * FeatureConfigImpl.
 */
public interface FeatureConfig {
}
