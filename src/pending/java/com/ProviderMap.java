/*
 * Maps markdown node classes to their providers. Lookups use the exact Class object as the key,
 * and the Builder collects class-provider pairs into a HashMap.
 */
package com;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class ProviderMap {
    @NonNull
    public final Map<Class<? extends MarkdownNode>, NodeProvider> providers;

    public final <N extends MarkdownNode> NodeProvider getProvider(@NonNull Class<N> nodeType) {
        return this.providers.get(nodeType);
    }

    public ProviderMap(@NonNull Map<Class<? extends MarkdownNode>, NodeProvider> map) {
        this.providers = map;
    }

    public static final class Builder implements ProviderRegistry {
        public final HashMap providers = new HashMap<>(3);

        @NonNull
        public final Builder withProvider(@NonNull Class cls, NodeProvider provider) {
            // Registering the same class again replaces the earlier provider, and returning this
            // lets registrations chain.
            this.providers.put(cls, provider);
            return this;
        }
    }
}
