package com;

/**
 * A binding type of the app graph: opens the store's in-app review; AppComponent provides it
 * through ReviewLauncherImpl.
 */
public interface ReviewLauncher {
    /** Asks the store for its in-app review sheet (the store decides whether it shows). */
    void requestReview();
}
