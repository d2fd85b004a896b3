/*
 * Hooks for support action mode start and finish, plus one that returns a mode for a callback.
 */
package com;

public interface SupportActionModeCallbacks {
    void onSupportActionModeFinished(SupportActionMode mode);

    void onSupportActionModeStarted(SupportActionMode mode);

    SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);
}
