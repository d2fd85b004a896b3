/*
 * Finds a kotlinx.serialization KSerializer for a Java class by reflection, trying sources in a
 * fixed order and returning the first hit, or null. Plain enums get PC0 built from their
 * constants. Next come a serializer factory on the Companion field, the serializer() of a Kotlin
 * object, a companion whose class carries XU1, and the nested $serializer object. Last are
 * PolymorphicSerializer for @Polymorphic types or for @Serializable(with =
 * PolymorphicSerializer::class). serializerByCompanionReceiver does the companion calls, matching
 * the factory's parameter count to the number of type arguments.
 */
@file:JvmName("SerializersLookup")

package com

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable

@Suppress("UNCHECKED_CAST")
fun <T : Any> serializerOf(
    type: Class<T>,
    vararg typeArgs: KSerializer<Any?>
): KSerializer<T>? {
    // Enums annotated @Serializable or @Polymorphic skip this step and are resolved by the later
    // lookups.
    if (type.isEnum &&
        type.getAnnotation(Serializable::class.java) == null &&
        type.getAnnotation(Polymorphic::class.java) == null
    ) {
        val elements = type.enumConstants as Array<out Enum<*>>
        return PC0(type.canonicalName, elements) as KSerializer<T>
    }

    // serializer factory on the default companion object
    val companionObject = try {
        // Any failure here, such as a missing Companion field, gives null so the search continues.
        type.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
    } catch (e: Throwable) {
        null
    }
    val result = companionObject?.let { serializerByCompanionReceiver<T>(it, *typeArgs) }
    if (result != null) return result

    // serializer of a Kotlin object, skipped for java and kotlin classes
    val canonicalName = type.canonicalName
    if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
        // A static INSTANCE field of the class's own type marks a Kotlin object; if there are no
        // such fields or several, singleOrNull skips this step.
        val companion = type.declaredFields.singleOrNull {
            it.name == "INSTANCE" && it.type == type && Modifier.isStatic(it.modifiers)
        }
        if (companion != null) {
            val companionInstance = companion.get(null)
            // type.methods lists only public methods; the factory must take no parameters and
            // return exactly KSerializer.
            val serializerFactory =
                type.methods.singleOrNull { method ->
                    method.name == "serializer" &&
                            method.parameterTypes.isEmpty() &&
                            method.returnType == KSerializer::class.java
                }

            if (serializerFactory != null) {
                val returnType = serializerFactory.invoke(companionInstance)
                // A result that is not a KSerializer falls through to the next lookup.
                if (returnType is KSerializer<*>)
                    return returnType as KSerializer<T>
            }
        }
    }

    // serializer factory on a companion object declared under its own name
    val provider = type.declaredClasses.firstOrNull { it.getAnnotation(XU1::class.java) != null }
    // The companion is read from the field named after the annotated nested class's simple name; a
    // failure gives null.
    val providerCompanion = provider?.let {
        try {
            type.getDeclaredField(it.simpleName).apply { isAccessible = true }.get(null)
        } catch (e: Throwable) {
            null
        }
    }
    val providerSerializer = providerCompanion?.let { serializerByCompanionReceiver<T>(it, *typeArgs) }
    if (providerSerializer != null) return providerSerializer
    val generatedSerializer = try {
        // Only NoSuchFieldException is caught; other reflection errors propagate to the caller.
        type.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }?.let {
            when (val instance = it.getField("INSTANCE").get(null)) {
                is KSerializer<*> -> instance
                else -> null
            }
        }
    } catch (e: NoSuchFieldException) {
        null
    }
    if (generatedSerializer != null) {
        return generatedSerializer as KSerializer<T>
    }

    if (type.getAnnotation(Polymorphic::class.java) != null) {
        return PolymorphicSerializer<T>(type.kotlin)
    }

    // Only a with value of PolymorphicSerializer is handled; any other custom serializer class, or
    // no annotation, returns null.
    return type.getAnnotation(Serializable::class.java)?.with?.java?.let {
        when (it) {
            PolymorphicSerializer::class.java -> PolymorphicSerializer<T>(type.kotlin)
            else -> null
        }
    }
}

fun <T> serializerByCompanionReceiver(owner: Any, vararg args: KSerializer<Any?>): KSerializer<T>? {
    try {
        // Each type argument adds one KSerializer parameter, so two arguments look up
        // serializer(KSerializer, KSerializer).
        val parameterTypes = Array<Class<*>>(args.size) { KSerializer::class.java }
        // getDeclaredMethod sees only methods declared on the owner's own class, not inherited
        // ones.
        val function = owner::class.java.getDeclaredMethod("serializer", *parameterTypes)
        val serializer = function.invoke(owner, *args)
        if (serializer is KSerializer<*>) {
            @Suppress("UNCHECKED_CAST")
            return serializer as KSerializer<T>
        }
    } catch (e: NoSuchMethodException) {
        // the receiver has no serializer factory for these type arguments
    } catch (e: InvocationTargetException) {
        // Rethrows a new InvocationTargetException carrying the factory's own exception, with that
        // exception's message or else the original one; without a cause, e is rethrown as is.
        throw e.cause?.let { InvocationTargetException(it, it.message ?: e.message) } ?: e
    }
    return null
}

/**
 * Reports whether the Java class behind the KClass is an interface.
 */
fun <T : Any> isInterfaceClass(type: KClass<T>): Boolean = type.java.isInterface
