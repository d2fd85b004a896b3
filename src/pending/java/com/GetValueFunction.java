/*
 * Implements the script function getValue(key, fallback). Both arguments are resolved through the
 * scope's evaluator. The key's string is looked up in the map stored under the lookup source's
 * key.
 */
package com;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends ScriptFunction {
    public final LookupSource lookup;

    public GetValueFunction(LookupSource lookupSource) {
        super("getValue");
        this.lookup = lookupSource;
    }

    @Override
    public final Value invoke(ScriptScope scriptScope, List list) {
        // Exactly two arguments are required before either is read.
        Arguments.checkCount("getValue", 2, list);
        Value value = (Value) list.get(0);
        Value value2 = ((Reference2) scriptScope.evaluator).resolve(scriptScope, value);
        Value value3 = (Value) list.get(1);
        Value value4 = ((Reference2) scriptScope.evaluator).resolve(scriptScope, value3);
        String strAsString = value2.asString();
        LookupSource lookupSource = this.lookup;
        Map map = (Map) lookupSource.source.values.get(lookupSource.key);
        // A missing map, a missing key or a null mapping all yield null here.
        String str = (map == null || !map.containsKey(strAsString)) ? null : (String) map.get(strAsString);
        // A found string is returned as an Identifier; otherwise the resolved fallback is returned
        // as-is.
        return str != null ? new Identifier(str) : value4;
    }
}
