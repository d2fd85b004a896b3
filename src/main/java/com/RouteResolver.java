package com;

import android.net.Uri;

import java.util.Map;

/**
 * Resolves a destination to its route (screen name and group) in the graph's route table.
 */
public final class RouteResolver implements Navigator {
    public final Map<Class<?>, RouteInfo> routes;

    public RouteResolver(Map<Class<?>, RouteInfo> routes) {
        this.routes = routes;
    }

    /** Opens the screen a deep link names (BaseMainActivity's deep links): the table keys screens by class, so no link resolves. */
    @Override
    public boolean navigate(Uri uri) {
        return false;
    }
}
