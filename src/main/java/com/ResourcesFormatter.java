package com;

/**
 * Formats texts from the app's resources on the shared coroutine contexts.
 */
public final class ResourcesFormatter {
    public final ResourceProvider resources;
    public final NavigationState contexts;

    public ResourcesFormatter(ResourceProvider resources, NavigationState contexts) {
        this.resources = resources;
        this.contexts = contexts;
    }
}
