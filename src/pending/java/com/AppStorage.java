/*
 * Exposes one shared MultiValueMap, built once from the empty default value map, plus a getValues
 * accessor for implementations.
 */
package com;

import java.util.List;
import java.util.Map;

public interface AppStorage {

    MultiValueMap INSTANCE = createInstance();

    static MultiValueMap createInstance() {
        Object defaults = MultiValueMap.Defaults.EMPTY;
        Map<String, List<ValueEntry>> values = MultiValueMap.Defaults.EMPTY;
        MultiValueMap pool = new MultiValueMap(values);
        return pool;
    }

    Map<String, String> getValues();
}
