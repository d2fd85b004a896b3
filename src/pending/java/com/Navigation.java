/*
 * Holds NavigationBuilder, a Base subclass whose one-argument constructor uses
 * NavigationConfig.DEFAULT and whose two-argument constructor takes the config explicitly.
 */
package com;

public final class Navigation {
    static {
        // Creates an instance during class initialization and discards it.
        new Navigation();
    }

    public static final class NavigationBuilder extends Base<NavigationBuilder> {
        public NavigationBuilder(AbstractEncoder iNavigationHandler) {
            super(iNavigationHandler, NavigationConfig.DEFAULT);
        }

        public NavigationBuilder(AbstractSessionHandler frame, NavigationConfig navigationConfig) {
            super(frame, navigationConfig);
        }
    }
}
