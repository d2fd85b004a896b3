/*
 * Writes serializable values as JSON text into the writer's buffer. beginStructure picks a mode
 * for the descriptor, writes that mode's opening character and returns either this encoder or one
 * for the new mode. That encoder comes from the shared children array or is created and registered
 * there. beginElement writes separators and names according to the mode, and endStructure closes
 * with the mode's end character. encodeSerializableValue sets a pending class discriminator, which
 * the next beginStructure writes as the first property and then clears.
 */
package com

class JsonStreamEncoder(
    val writer: JsonEscapingWriter,
    val context: AlertStringResolver,
    val mode: SealedMode,
    val children: Array<FunctionParameters?>?
) : EncoderBase(1), FunctionParameters {

    override val serializersModule: SerializerRegistry = context.serializersModule
    val configuration: ConfigurationHolder = context.configuration

    /**
     * While set, every primitive is written as a quoted string, so map keys stay valid JSON names.
     */
    var isPropertyName: Boolean = false
    /**
     * Set by encodeSerializableValue and consumed by the next beginStructure, which writes it as a
     * key/value pair.
     */
    var discriminatorKey: String? = null
    var discriminatorValue: String? = null

    init {
        // registers this encoder in the shared per-mode slot
        val index = mode.ordinal
        // Encoders made with a null array, as encodeInline makes them, are never registered.
        if (children != null) {
            val cached = children[index]
            if (cached != null || cached !== this) {
                children[index] = this
            }
        }
    }

    override fun encodeNull() {
        writer.buffer.write("null")
    }

    override fun encodeBoolean(value: Boolean) {
        if (isPropertyName) {
            encodeString(value.toString())
        } else {
            writer.buffer.write(value.toString())
        }
    }

    override fun encodeByte(value: Byte) {
        if (isPropertyName) {
            encodeString(value.toString())
        } else {
            writer.writeByte(value)
        }
    }

    override fun encodeShort(value: Short) {
        if (isPropertyName) {
            encodeString(value.toString())
        } else {
            writer.writeShort(value)
        }
    }

    override fun encodeInt(value: Int) {
        if (isPropertyName) {
            encodeString(value.toString())
        } else {
            writer.writeInt(value)
        }
    }

    override fun encodeLong(value: Long) {
        if (isPropertyName) {
            encodeString(value.toString())
        } else {
            writer.writeLong(value)
        }
    }

    override fun encodeFloat(value: Float) {
        if (isPropertyName) {
            encodeString(value.toString())
        } else {
            writer.buffer.write(value.toString())
        }
        // The text is written before the check, so the error carries buffer contents that already
        // include the bad value.
        if (value.isInfinite() || value.isNaN()) throw invalidFloatValue(value, writer.buffer.toString())
    }

    override fun encodeDouble(value: Double) {
        if (isPropertyName) {
            encodeString(value.toString())
        } else {
            writer.buffer.write(value.toString())
        }
        if (value.isInfinite() || value.isNaN()) throw invalidDoubleValue(value, writer.buffer.toString())
    }

    override fun encodeChar(value: Char) {
        encodeString(value.toString())
    }

    override fun encodeString(value: String) {
        writer.writeQuoted(value)
    }

    override fun encodeEnum(enumDescriptor: TypeDescriptor, index: Int) {
        val value = enumDescriptor.getElementName(index)
        encodeString(value)
    }

    override fun encodeJsonElement(element: JsonNode) {
        // A pending discriminator has to be written inside an object, so any other element kind is
        // rejected.
        if (discriminatorKey != null && element !is JsonObjectNode) {
            throwPolymorphicElementError(element, discriminatorValue)
        }
        encodeSerializableValue(TreeElementSerializer, element)
    }

    override fun encodeInline(descriptor: TypeDescriptor): ValueEncoder {
        return when {
            // unsigned numbers and raw literals get their own writer over the same buffer
            descriptor.isUnsignedNumber -> {
                // The new encoders get a null children array and so do not replace the encoder
                // registered for this mode.
                val writer = if (writer !is JsonEscapingWriterO)
                    JsonEscapingWriterO(writer.buffer, isPropertyName) else writer
                JsonStreamEncoder(writer, context, mode, null)
            }
            descriptor.isInline && descriptor == rawLiteralDescriptor -> {
                val writer = if (writer !is JsonRawValueWriter)
                    JsonRawValueWriter(writer.buffer, isPropertyName) else writer
                JsonStreamEncoder(writer, context, mode, null)
            }
            else -> {
                // For other inline types, a pending discriminator takes the inline descriptor's
                // serial name.
                if (discriminatorKey != null) discriminatorValue = descriptor.serialName
                this
            }
        }
    }

    override fun beginStructure(descriptor: TypeDescriptor): StructureEncoder {
        val newMode = context.selectWriteMode(descriptor)
        writer.writeChar(newMode.begin)
        writer.indent()

        // For example, key "type" with value "Circle" writes "type": "Circle" right after the
        // opening brace. The value falls back to the descriptor's serial name. Clearing both
        // fields keeps nested structures from repeating it.
        discriminatorKey?.let { key ->
            val serialName = discriminatorValue ?: descriptor.serialName
            writer.nextItem()
            encodeString(key)
            writer.writeChar(':')
            writer.space()
            encodeString(serialName)
            discriminatorKey = null
            discriminatorValue = null
        }

        // Staying in the same mode keeps this encoder and its isPropertyName state.
        if (mode === newMode) return this
        // an encoder already registered for the new mode is reused
        return children?.get(newMode.ordinal) ?: JsonStreamEncoder(writer, context, newMode, children)
    }

    override fun endStructure(descriptor: TypeDescriptor) {
        writer.unIndent()
        writer.finishLine()
        writer.writeChar(mode.end)
    }

    override fun <T> encodeSerializableValue(serializer: EncodingStrategy<T>, value: T) {
        val json = context
        val config = json.configuration
        val isPolymorphic = serializer is AbstractSerializer<*>
        // Polymorphic serializers get a discriminator unless the mode is NONE; other serializers
        // get one only under ordinal 1, and then only for class or object kinds.
        val discriminator: String? = if (isPolymorphic) {
            if (config.discriminatorMode == DiscriminatorMode.NONE) {
                null
            } else {
                classDiscriminator(json, serializer.descriptor)
            }
        } else {
            when (config.discriminatorMode.ordinal) {
                0 -> null
                1 -> {
                    val kind = serializer.descriptor.kind
                    if (kind == StructureShape.ClassShape || kind == StructureShape.ObjectShape) {
                        classDiscriminator(json, serializer.descriptor)
                    } else {
                        null
                    }
                }
                2 -> null
                else -> throw UnmatchedBranchException(0)
            }
        }
        var actualSerializer: EncodingStrategy<T> = serializer
        if (isPolymorphic) {
            val polymorphic = serializer as AbstractSerializer<*>
            // A null polymorphic value cannot pick a subclass serializer, so it is rejected.
            if (value == null) {
                throw IllegalArgumentException(
                    "Value for serializer " + polymorphic.descriptor +
                        " should always be non-null. Please report issue to the kotlinx.serialization tracker."
                )
            }
            val found = findActualSerializer(polymorphic, this, value) as EncodingStrategy<T>
            if (discriminator != null) {
                checkDiscriminatorConflict(serializer, found, discriminator)
                checkKind(found.descriptor.kind)
            }
            actualSerializer = found
        }
        // Set after the concrete serializer is found, so the written value is the subclass's
        // serial name.
        if (discriminator != null) {
            val serialName = actualSerializer.descriptor.serialName
            discriminatorKey = discriminator
            discriminatorValue = serialName
        }
        actualSerializer.serialize(this, value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        serializer: EncodingStrategy<T>,
        value: T
    ) {
        // Null elements are dropped unless encodeNulls is on.
        if (configuration.encodeNulls || value != null) {
            super.encodeSerializableElement(descriptor, index, serializer, value)
        }
    }

    override fun shouldEncodeElementDefault(): Boolean {
        return configuration.encodeDefaults
    }

    override fun beginElement(descriptor: TypeDescriptor, index: Int) {
        when (mode.ordinal) {
            1 -> {
                if (!writer.isFirst) writer.writeChar(',')
                writer.nextItem()
            }
            // map entries alternate between key (even index) and value (odd index)
            2 -> if (!writer.isFirst) {
                // Past the first item, even indexes are keys and get a comma and a new item, and
                // odd indexes are values and get ': '. Example: index 2 starts a second entry,
                // index 3 writes its value.
                if (index % 2 == 0) {
                    writer.writeChar(',')
                    writer.nextItem()
                    isPropertyName = true
                } else {
                    writer.writeChar(':')
                    writer.space()
                    isPropertyName = false
                }
            } else {
                isPropertyName = true
                writer.nextItem()
            }
            // Index 0 is written as a name and index 1 follows ', '; no other index writes a
            // separator.
            3 -> {
                if (index == 0) isPropertyName = true
                if (index == 1) {
                    writer.writeChar(',')
                    writer.space()
                    isPropertyName = false
                }
            }
            else -> {
                // Object properties get a comma except first, then the quoted JSON name and ': '.
                if (!writer.isFirst) writer.writeChar(',')
                writer.nextItem()
                encodeString(elementJsonName(descriptor, context, index))
                writer.writeChar(':')
                writer.space()
            }
        }
    }
}
