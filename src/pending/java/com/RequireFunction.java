/*
 * Implements the script builtin "require". It takes exactly one argument, resolves it to an API
 * name, and returns either a cached instance or one built by the registry's factory for that name.
 * Unknown names yield UNDEFINED.
 */
package com;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends Function3 {
    public final ApiRegistry registry;
    public final HashMap instanceCache = new HashMap();

    public RequireFunction(ApiRegistry registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final Value evaluate(ScriptScope scope, List args) {
        Value nameValue;
        Arguments.checkCount("require", 1, args);
        nameValue = ((Evaluator) scope.evaluator).resolve(scope, (Value) args.get(0));
        String name = nameValue.asString();
        if (this.instanceCache.containsKey(name)) {
            return (Value) this.instanceCache.get(name);
        }
        HashMap hashMap = this.registry.factories;
        Value value = Value.UNDEFINED;
        if (hashMap.containsKey(name)) {
            try {
                value = (Value) ((Callable) hashMap.get(name)).call();
            } catch (Exception e) {
                // Any factory exception becomes an IllegalStateException naming the API.
                throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(name)));
            }
        }
        // Only function values are cached. Any other value, including UNDEFINED, is rebuilt by its
        // factory on every call.
        if (value instanceof Function3) {
            this.instanceCache.put(name, (Function3) value);
        }
        return value;
    }
}
