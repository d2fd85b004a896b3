/*
 * Bundles a file system, a producer and the fixed DefaultFactoryLambda factory with a value
 * created through LazyFactory. registry and defaultBuffer are static, so every instance shares
 * them.
 */
package com;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DeferredHolder<T> {

    @NotNull
    public static final LinkedHashSet registry = new LinkedHashSet();

    @NotNull
    public static final SharedLock defaultBuffer;

    @NotNull
    public final FileSystem2 context;

    @NotNull
    public final Function2<Path2, FileSystem2, CacheRepository> factory;

    @NotNull
    public final PreferencesFileProducer dispatcher;

    @NotNull
    public final ModuleRegistry lazyValue;

    static {
        defaultBuffer = new SharedLock(17);
    }

    public DeferredHolder(FileSystem2 fileSystem2, PreferencesFileProducer okioFileProducer) {
        this.context = fileSystem2;
        DefaultFactoryLambda createWrapper = DefaultFactoryLambda.INSTANCE;
        this.factory = createWrapper;
        this.dispatcher = okioFileProducer;
        // Assigned after the other fields because the initializer is given this instance.
        this.lazyValue = LazyFactory.createLazy(new LazyInitializer(1, this));
    }
}
