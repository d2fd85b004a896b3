package com;

/**
 * Formats texts from the app's resources (a new one each time the graph is asked).
 */
public final class TextFormatter {
    public final ResourceProvider resources;

    public TextFormatter(ResourceProvider resources) {
        this.resources = resources;
    }
}
