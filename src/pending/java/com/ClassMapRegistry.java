/*
 * Builds one shared ConverterSet when the class loads, mapping ClassMapRegistry, ValueHolder5 and
 * ScopeEntry to their converter instances with the defaults' fallback, and declares provideScope
 * for subclasses to supply a ValueHolder5.
 */
package com;

import java.util.HashMap;

public abstract class ClassMapRegistry {
    public static final ConverterSet converters;

    static {
        HashMap converterMap = new HashMap<>();
        HashMap removedMap = new HashMap<>();
        converterMap.put(ClassMapRegistry.class, ClassMapRegistryConverter.INSTANCE);
        removedMap.remove(ClassMapRegistry.class);
        converterMap.put(ValueHolder5.class, ValueHolderConverter.INSTANCE);
        removedMap.remove(ValueHolder5.class);
        converterMap.put(ScopeEntry.class, ScopeEntryConverter.INSTANCE);
        removedMap.remove(ScopeEntry.class);
        converters = new ConverterSet(new HashMap<>(converterMap), new HashMap<>(removedMap), ConverterSet.Defaults.fallback);
    }

    public abstract ValueHolder5 provideScope();
}
