package com;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

/**
 * Configures the app's JSON format (AppComponent case 8): unknown keys in server answers are
 * skipped, and the serializers of the given registries are known to the format.
 */
public final class JsonConfigurer implements Function1<JsonBuilder, Unit> {
    public final int kind;
    public final Set<?> registries;

    public JsonConfigurer(int kind, Set<?> registries) {
        this.kind = kind;
        this.registries = registries;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        SerializersModuleBuilder modules = new SerializersModuleBuilder();
        for (Object registry : registries) {
            modules.include((SerializersModule) registry);
        }
        builder.setSerializersModule(modules.build());
        return Unit.INSTANCE;
    }
}
