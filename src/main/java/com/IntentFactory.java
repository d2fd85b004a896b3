package com;

/**
 * Builds the intents the app's links open (the graph provides it through IntentFactoryImpl).
 */
public interface IntentFactory {
}
