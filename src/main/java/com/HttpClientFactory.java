package com;

/**
 * One of the app's start listeners: BaseApplication.notifyListeners calls initialize once, in the
 * main process, when the app is created.
 */
public interface HttpClientFactory {
    void initialize();
}
