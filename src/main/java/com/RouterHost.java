package com;

/**
 * Holds the app graph's entry point to the service component builder.
 */
public final class RouterHost {
    private RouterHost() {
    }

    /** Implemented by the app graph (AppComponent, through BaseController). */
    public interface Listener {
        ServiceComponentBuilder serviceComponentBuilder();
    }
}
