/*
 * Wraps a Java class and says in its text that Kotlin reflection is absent.
 */
package com

data class ClassWithoutReflection(override val javaClass: Class<*>) : ClassBasedContainer {
    override fun toString(): String = "$javaClass (Kotlin reflection is not available)"
}
