/*
 * Stores a list of service classes as a plain list of strings through NamesSerializer. Each class
 * is written as its JVM name and turned back into a class by reflection.
 */
package com

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The service interfaces an endpoint serves; in a configuration, their class names. */
@Serializable(with = ApiServices.NamesSerializer::class)
class ApiServices(@JvmField val classes: List<KClass<*>>) {

    object NamesSerializer : KSerializer<ApiServices> {
        private val names = ListSerializer(String.serializer())

        /**
         * The descriptor is borrowed from the string list, so the encoded form is exactly a list
         * such as ["com.FooService"].
         */
        override val descriptor: SerialDescriptor = names.descriptor

        /**
         * java.name gives the binary name, so a nested class is written as "com.Outer$Api", the
         * form Class.forName reads back.
         */
        override fun serialize(encoder: Encoder, value: ApiServices) =
            encoder.encodeSerializableValue(names, value.classes.map { it.java.name })

        /**
         * An unknown name makes Class.forName throw, which fails the whole decode. The list order
         * is kept.
         */
        override fun deserialize(decoder: Decoder): ApiServices =
            ApiServices(decoder.decodeSerializableValue(names).map { Class.forName(it).kotlin })
    }
}
