package com;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * The serial descriptor of a value written as one primitive (kotlinx-serialization's
 * PrimitiveSerialDescriptor(serialName, kind)), for the serializers written in Java.
 */
public final class PrimitiveDescriptors {
    private PrimitiveDescriptors() {
    }

    public static PrimitiveSerialDescriptor create(String serialName, PrimitiveKind kind) {
        return (PrimitiveSerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
