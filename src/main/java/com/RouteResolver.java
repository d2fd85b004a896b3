package com;

import java.util.Map;

/**
 * Resolves a destination to its route (screen name and group) in the graph's route table.
 */
public final class RouteResolver implements Navigator {
    public final Map<Class<?>, RouteInfo> routes;

    public RouteResolver(Map<Class<?>, RouteInfo> routes) {
        this.routes = routes;
    }
}
