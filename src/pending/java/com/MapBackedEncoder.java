/*
 * Tree encoder that collects each encoded element into a map keyed by its tag. It exposes that
 * map, wrapped in a FunctionParameters node, as the current value.
 */
package com;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class MapBackedEncoder extends AbstractTreeEncoder {
    @NotNull
    public final LinkedHashMap content;

    public MapBackedEncoder(@NotNull AlertStringResolver alertStringResolver, @NotNull Function1<? super JsonNode, Unit> function1) {
        super(alertStringResolver, function1);
        // LinkedHashMap keeps tags in the order they were first put; putting an existing tag again
        // replaces its node but keeps its position.
        this.content = new LinkedHashMap();
    }

    @Override
    @NotNull
    public JsonNode getCurrent() {
        // A new wrapper node is created around the content map on every call.
        return new FunctionParameters(this.content);
    }

    @Override
    public void putElement(@NotNull JsonNode node, @NotNull String tag) {
        this.content.put(tag, node);
    }

    @Override
    public final <T> void encodeNullableElement(@NotNull SerialDescriptor serialDescriptor, int i,
            @NotNull SerializationStrategy<? super T> strategy, T t) {
        // Null values are written only when the configuration asks for them.
        if (t != null || configuration.encodeNulls) {
            super.encodeNullableElement(serialDescriptor, i, strategy, t);
        }
    }
}
