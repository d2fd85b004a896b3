package com;

/**
 * Holds the app graph's entry point to the activity-retained component builder.
 */
public final class ControllerHost {
    private ControllerHost() {
    }

    /** Implemented by the app graph (AppComponent, through BaseController). */
    public interface Callback {
        RetainedComponentBuilder retainedComponentBuilder();
    }
}
