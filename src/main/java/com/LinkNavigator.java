package com;

import java.util.Map;

/**
 * Follows the app's screens by their routes when the remote sample rate turns it on (Routed, over
 * the graph's route table); Disabled when it is off.
 */
public interface LinkNavigator {

    final class Routed implements LinkNavigator {
        public final Map<Class<?>, RouteInfo> routes;

        public Routed(Map<Class<?>, RouteInfo> routes) {
            this.routes = routes;
        }
    }

    final class Disabled implements LinkNavigator {
        public static final Disabled INSTANCE = new Disabled();

        private Disabled() {
        }
    }
}
