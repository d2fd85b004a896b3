/*
 * Builds a registry from a Builder by combining explicit providers with one factory looked up for
 * each class in the builder's class set. The interceptor and scope lists are assigned from the
 * builder, so later changes to the builder's lists show up here. A ComponentGraph is constructed
 * from the scopes, wrapped in GradientStops with an empty map, and the graph itself is not kept.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ComponentRegistry {
    public final ArrayList providers;
    public final ComponentMap registry;
    public final ArrayList interceptors;
    public final ArrayList scopes;

    public ComponentRegistry(Builder builder) {
        ArrayList builderProviders = builder.providers;
        Set classes = builder.classes;
        LinkedHashSet defaultClasses = DefaultComponents.defaultClasses;
        ArrayList allProviders = new ArrayList<>();
        allProviders.addAll(builderProviders);
        // Explicit providers come first, followed by one factory per class in the set's iteration
        // order.
        for (Class type : (Set<Class>) classes) {
            allProviders.add(DefaultComponents.factories.get(type));
        }
        this.providers = allProviders;
        this.registry = new ComponentMap();
        this.interceptors = builder.interceptors;
        this.scopes = builder.scopes;
        GradientStops stops = new GradientStops(this.scopes, Collections.EMPTY_MAP);
        new ComponentGraph(stops);
    }

    public static final class Builder {
        public final ArrayList providers = new ArrayList();
        public final ArrayList scopes = new ArrayList();
        public final ArrayList interceptors = new ArrayList();
        /**
         * A builder starts with the DefaultComponents.defaultClasses set object itself rather than
         * a new set.
         */
        public final LinkedHashSet classes = DefaultComponents.defaultClasses;
    }
}
