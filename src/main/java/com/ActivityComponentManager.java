/*
 * Builds one AppModule per InjectableActivity on first request and caches it for Hilt's component
 * lookup. generatedComponent checks the volatile component field, then checks again inside the
 * lock, so concurrent callers share a single instance and only the first successful call builds
 * it. createComponent gets the ActivityEntry through Hilt's EntryPoints from the
 * RetainedComponentHolder and wraps its two parts in an AppModule. If the application is not a
 * GeneratedComponentManager, it throws an IllegalStateException with a hint instead.
 */
package com;

import android.app.Activity;
import android.app.Application;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
    public final InjectableActivity activity;
    /**
     * Written only while holding the lock; being volatile, a thread that sees it non-null on the
     * unlocked check also sees a fully built AppModule.
     */
    public volatile AppModule component;
    public final RetainedComponentHolder componentBuilder;
    public final Object lock = new Object();

    public interface ComponentEntryPoint {
        ActivityEntry getEntryPoint();
    }

    public ActivityComponentManager(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
        this.componentBuilder = new RetainedComponentHolder(injectableActivity);
    }

    public final AppModule createComponent() {
        Activity activity = this.activity;
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            ActivityEntry entryPoint = EntryPoints.get(this.componentBuilder, ComponentEntryPoint.class).getEntryPoint();
            entryPoint.getClass();
            return new AppModule((AppComponent) entryPoint.appComponent, (ProviderRegistry) entryPoint.providerRegistry);
        }
        StringBuilder sb = new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ");
        // For the plain Application class the message points at the manifest's android:name
        // attribute; for any other class it names the class found.
        if (Application.class.equals(activity.getApplication().getClass())) {
            sb.append("Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
        } else {
            sb.append("Found: ");
            sb.append(activity.getApplication().getClass());
        }
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public final Object generatedComponent() {
        // A failed createComponent leaves the field null, so the next call tries again.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}
