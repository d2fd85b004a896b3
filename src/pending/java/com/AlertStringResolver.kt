package com

sealed class AlertStringResolver(
    val configuration: ClassInfo,
    final override val serializersModule: AlertTypeInfo,
) : ScopeResolver {

    companion object {
        /**
         * Instance with the default configuration.
         */
        @JvmField
        val Default = Impl(
            ClassInfo(
                false, false, false, false, false, true, "    ", false, "type", true, null, false,
                DiscriminatorMode.POLYMORPHIC
            ),
            DefaultConfig.defaultStyle,
        )
    }

    val buffers = DescriptorCache()

    /**
     * Serializes [value] into a string.
     */
    final override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        // Borrows a pooled array and subtracts its size from totalChars so the pool's count
        // matches what it holds. Falls back to a new 128-char array.
        val result = StringOutputBuffer()
        val pool = CharArrayPools.charArrays
        var array: CharArray? = null
        // Borrow a char array from the shared pool if one is available
        synchronized(pool) {
            val arrays = pool.arrays
            val pooled = if (arrays.isEmpty()) null else arrays.removeLast()
            if (pooled != null) {
                pool.totalChars -= pooled.size
                array = pooled
            }
        }
        result.array = array ?: CharArray(128)
        try {
            val mode = WriteMode.OBJ
            // One reusable encoder slot for each WriteMode entry.
            val modeReuseCache = arrayOfNulls<ValueEncoder>(WriteMode.entries.size)
            // prettyPrint in the configuration picks the indenting composer.
            val composer =
                if (configuration.prettyPrint) PrettyOutputComposer(result, this) else OutputComposer(result)
            StreamingEncoder(composer, this, mode, modeReuseCache).encodeSerializableValue(serializer, value)
            return result.toString()
        }
        finally {
            // Runs even when encoding throws.
            result.release()
        }
    }

    /**
     * Deserializes the given [string] into a value of type `T` using the given [deserializer].
     */
    final override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val input = StringLexer(string)
        val result = StreamingDecoder(this, WriteMode.OBJ, input, deserializer.descriptor, null)
            .decodeSerializableValue(deserializer)
        // Token 10 marks the end of the input
        if (input.consumeNextToken() != 10) {
            input.fail("Expected EOF after parsing, but had ${input.source[input.currentPosition - 1]} instead")
        }

        return result
    }

    /**
     * Deserializes the given [element] into a value of type `T` using the given [deserializer].
     */
    fun <T> decodeFromJsonElement(deserializer: DeserializationStrategy<T>, element: SerializableBase): T {
        // The decoder is picked by element kind: object, list, or primitive/null.
        val input: TreeDecoder = when (element) {
            is FunctionParameters -> ObjectTreeDecoder(this, element)
            is ValueHolder -> ListTreeDecoder(this, element)
            is JsonPrimitiveValue, JsonNull -> PrimitiveTreeDecoder(this, element as PrimitiveElement, null)
        }
        return input.decodeSerializableValue(deserializer)
    }

    class Impl(
        configuration: ClassInfo,
        module: AlertTypeInfo
    ) : AlertStringResolver(configuration, module)
}
