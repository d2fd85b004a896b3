/*
 * Reports the lifecycle held in AppLifecycleHolder, so all instances return that one shared
 * object.
 */
package com;

public final class LifecycleProvider implements LifecycleOwner {
    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return AppLifecycleHolder.lifecycle;
    }
}
