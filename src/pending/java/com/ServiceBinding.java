/*
 * Groups a tabs session, its callbacks and a service component name in final fields, with no
 * behavior of its own.
 */
package com;

import android.content.ComponentName;

public final class ServiceBinding {
    public final SessionCallbacks callbacks;
    public final ComponentName componentName;
    public final TabsSession session;

    public ServiceBinding(TabsSession tabsSession, SessionCallbacks sessionCallbacks, ComponentName componentName) {
        this.session = tabsSession;
        this.callbacks = sessionCallbacks;
        this.componentName = componentName;
    }
}
