/*
 * Builds a script module named "internal.remoteConfig" each time it is called. Its getValue member
 * is backed by a RemoteConfigLookup over the captured config source and namespace. Every call
 * creates a new lookup and module.
 */
package com;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable
{
    public final OwnerHolder configSource;
    public final String namespace;
    
    public RemoteConfigCallable(final OwnerHolder configSource, final String namespace) {
        this.configSource = configSource;
        this.namespace = namespace;
    }
    
    @Override
    public final Object call() {
        final RemoteConfigLookup lookup = new RemoteConfigLookup(this.configSource, this.namespace);
        final ScriptObject module = new ScriptModule("internal.remoteConfig");
        // getValue is the only member registered on the module.
        module.members.put("getValue", new GetValueFunction(lookup));
        return module;
    }
}
