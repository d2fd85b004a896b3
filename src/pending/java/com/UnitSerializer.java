/*
 * Serializer for Unit that delegates to an ObjectSerializer named "kotlin.Unit". Serialization and
 * the descriptor pass straight through, and deserialize lets the delegate consume the input, then
 * returns the Unit singleton.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UnitSerializer implements KSerializer {

    @NotNull
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    public final ObjectSerializer<Unit> objectSerializer = new ObjectSerializer<>(Unit.INSTANCE, "kotlin.Unit");

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Unit unit = (Unit) obj;
        this.objectSerializer.serialize(encoder, unit);
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return this.objectSerializer.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        this.objectSerializer.deserialize(decoder);
        return Unit.INSTANCE;
    }
}
