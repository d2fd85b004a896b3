/*
 * Wraps a descriptor and delegates to it, except for the name, nullability, the inline flag and
 * equality. Equality needs both the wrapped descriptor and the class to match.
 */
package com

import kotlin.reflect.KClass

class ContextDescriptor(
  val original: OriginalDescriptor,
  internal val kClass: KClass<*>
) : SerialDescriptor by original {
  /**
   * For example, a wrapped name Foo and class Bar give Foo<Bar>.
   */
  override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

  override val isNullable: Boolean
    get() = false

  override val isInline: Boolean
    get() = false

  override fun equals(other: Any?): Boolean =
    other is ContextDescriptor && original == other.original && kClass == other.kClass

  override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()

  override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
