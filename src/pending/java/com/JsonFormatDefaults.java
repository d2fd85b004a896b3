/*
 * Builds one shared JSON printer when the class loads, from a protobuf type registry and a JSON
 * type lookup.
 */
package com;

import java.util.Collections;

public final class JsonFormatDefaults {
    // Printer built with default-value fields included.
    public static final JsonCodec.JsonPrinter DEFAULT_PRINTER;

    static {
        int codecState = JsonCodec.initState;
        int registryState = com.google.protobuf.E0.b;
        com.google.protobuf.E0 protoRegistry = ((com.google.protobuf.E0.a) null).a;
        JsonCodec.TypeLookup jsonRegistry = ((JsonCodec.TypeLookup.Holder) null).instance;
        if (!Collections.EMPTY_SET.isEmpty()) {
            throw new IllegalStateException("JsonFormat includingDefaultValueFields has already been set.");
        }
        // The third argument, true, is the flag that makes the printer include default-value
        // fields.
        DEFAULT_PRINTER = new JsonCodec.JsonPrinter(protoRegistry, jsonRegistry, true);
    }
}
