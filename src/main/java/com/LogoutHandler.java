package com;

/**
 * A binding type of the app graph; AppComponent provides it through LogoutHandlerImpl.
 */
public interface LogoutHandler {
    /** Opens the app anew at its start screen (after the session changed). */
    void openApp();
}
