package com;

import org.jetbrains.annotations.NotNull;

/**
 * Serializes the sealed JSON element hierarchy by passing each value to the serializer for its
 * concrete subtype. Decoding is left entirely to the JSON decoder. The descriptor names the sealed
 * kind, and its element descriptions come from the IndexedLambda.
 */
public final class JsonElementSerializer implements KSerializer {
    @NotNull
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    @NotNull
    public static final BuiltDescriptor descriptor = DescriptorFactory.buildDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKind.Sealed.INSTANCE, new SerialDescriptor[0], new IndexedLambda(6));

    @Override
    public final Object deserialize(Decoder decoder) {
        return Checks.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonValue value = (JsonValue) obj;
        // Encoder checks run before any branch, so a non-JSON encoder is rejected even for a value
        // that would later fail.
        Checks.verifyJsonEncoder(encoder);
        if (value instanceof JsonScalar) {
            encoder.C(JsonScalarSerializer.INSTANCE, value);
            return;
        }
        if (value instanceof FunctionParameters) {
            encoder.C(FunctionParametersSerializer.INSTANCE, value);
            return;
        }
        // Only three subtypes are handled; any other value, including null, ends with
        // ClosingDealException.
        if (!(value instanceof JsonList)) {
            throw new ClosingDealException(0);
        }
        encoder.C(JsonListSerializer.INSTANCE, value);
    }
}
