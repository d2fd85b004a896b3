package com;

/**
 * A binding type of the app graph: opens the store's in-app review; AppComponent provides it
 * through ReviewLauncherImpl.
 */
public interface ReviewLauncher {
}
