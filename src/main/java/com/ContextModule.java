package com;

/**
 * A module of the app graph: AppComponent takes one instance and builds this module's bindings in
 * AppComponent.ComponentProvider.
 */
public final class ContextModule {
}
