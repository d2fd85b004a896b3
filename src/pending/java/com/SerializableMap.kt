/*
 * Java serialization wrapper for a map: writeExternal writes a zero flag byte, the size and each
 * key and value; readExternal checks both header values and rebuilds the map; readResolve then
 * hands back the map itself instead of the wrapper.
 */
package com

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class SerializableMap(
    private var map: Map<*, *>,
) : Externalizable {
    /**
     * Externalizable deserialization creates the instance through this no-arg constructor before
     * readExternal fills it.
     */
    constructor() : this(emptyMap<Any, Any>())

    private fun readResolve(): Any {
        return map
    }

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte().toInt()
        if (flags != 0x0) {
            throw InvalidObjectException("Unsupported flags value: $flags")
        }
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val tmpMap = MapBuilder<Any, Any>(size)
        for (i in 0 until size) {
            val key = input.readObject()
            val value = input.readObject()
            tmpMap[key] = value
        }
        map = tmpMap.build()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt(map.size)
        for (entry in map.entries) {
            output.writeObject(entry.key)
            output.writeObject(entry.value)
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
