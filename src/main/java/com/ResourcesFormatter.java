package com;

/**
 * Formats texts from the app's resources on the shared coroutine contexts.
 */
public final class ResourcesFormatter {
    public final ResourceProvider resources;
    public final CoroutineContexts contexts;

    public ResourcesFormatter(ResourceProvider resources, CoroutineContexts contexts) {
        this.resources = resources;
        this.contexts = contexts;
    }
}
