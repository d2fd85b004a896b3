/*
 * Chooses how JSON encoding writes a structure from its descriptor kind. Map key descriptors are
 * first unwrapped through contextual and inline layers so the real key kind can be judged.
 */
package com

object SerialDescriptorUtils {
    @JvmStatic
    fun unwrapInlineDescriptor(descriptor: SerialDescriptor, module: SerializersModule): SerialDescriptor {
        var result = descriptor
        if (descriptor.kind == SerialKind.CONTEXTUAL) {
            val kClass = DescriptorClasses.getSerialClass(descriptor)
            // If the module has no contextual serializer for the class, the contextual descriptor
            // itself is returned unchanged.
            val resolved = kClass?.let { module.getContextual(it, emptyList()) }?.descriptor
            if (resolved != null) {
                return unwrapInlineDescriptor(resolved, module)
            }
        } else if (descriptor.isInline) {
            // An inline descriptor is replaced by its single element, recursively, until a
            // non-inline descriptor is reached.
            result = unwrapInlineDescriptor(descriptor.getElementDescriptor(0), module)
        }
        return result
    }

    @JvmStatic
    fun selectWriteMode(json: Json, descriptor: SerialDescriptor): WriteMode = when (descriptor.kind) {
        is PolymorphicKind -> WriteMode.POLY_OBJ
        StructureKind.LIST -> WriteMode.LIST
        StructureKind.MAP -> {
            val unwrapKeyDescriptor = unwrapInlineDescriptor(descriptor.getElementDescriptor(0), json.serializersModule)
            val primitiveOrEnum = unwrapKeyDescriptor.kind is PrimitiveKind || unwrapKeyDescriptor.kind == SerialKind.ENUM
            when {
                primitiveOrEnum -> WriteMode.MAP
                // Non-primitive, non-enum keys are accepted only when allowStructuredMapKeys is
                // on, and such a map is then written in LIST mode; otherwise an exception is
                // thrown.
                json.configuration.allowStructuredMapKeys -> WriteMode.LIST
                else -> throw JsonExceptions.invalidKind(unwrapKeyDescriptor)
            }
        }
        else -> WriteMode.OBJ
    }
}
