package com;

/**
 * A binding type of the app graph: the session; AppComponent provides it through
 * SessionManagerImpl. The main activity hands it the deep link it was opened with (BaseMainActivity.AppComponents.deepLinks).
 */
public interface SessionManager extends DeepLinkRouter {
}
