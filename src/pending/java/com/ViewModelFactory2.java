/*
 * Defers creating a ModelFactory until invoke runs. The constructor stores six values, and each
 * invoke builds a new ModelFactory from them with null as the first argument and the rest in
 * constructor order.
 */
package com;

import android.app.Application;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory; the 0 passed to super matches Function0.
 */
public final class ViewModelFactory2 extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ModelSpec<Object> spec;
    /**
     * Declared as ContentRenderer3 while the constructor takes a ContentRendererImpl, so the
     * stored value is used through the ContentRenderer3 type.
     */
    public final ContentRenderer3 renderer;
    public final OwnerStore owner;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final CreationParams params;
    public final Application application;

    public ViewModelFactory2(ModelSpec spec, ContentRendererImpl renderer, OwnerStore owner, androidx.lifecycle.Lifecycle lifecycle, CreationParams params, Application application) {
        super(0);
        this.spec = spec;
        this.renderer = renderer;
        this.owner = owner;
        this.lifecycle = lifecycle;
        this.params = params;
        this.application = application;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreationParams params = this.params;
        Application application = this.application;
        ModelSpec<Object> spec = this.spec;
        ContentRenderer3 renderer = this.renderer;
        OwnerStore owner = this.owner;
        androidx.lifecycle.Lifecycle lifecycle = this.lifecycle;
        // Nothing is cached, so two invokes give two distinct factories sharing the same captured
        // objects.
        return new ModelFactory<>(null, spec, renderer, owner, lifecycle, params, application);
    }
}
