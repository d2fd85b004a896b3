/*
 * Callback with two steps over a DrawingScope: handling a request, then handling a response that
 * also receives a DrawingLayer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Drawable2 {
    void handleRequest(@NotNull DrawingScope scope);

    void handleResponse(@NotNull DrawingScope scope, @NotNull DrawingLayer layer);
}
