/*
 * Wraps a factory that runs on a ServiceContainer, plus a mutable value slot. Equals, hashCode and
 * toString ignore that slot; identity comes from the factory alone.
 */
package com

class Provider<T>(val create: ServiceContainer.() -> T) {
    var value: T? = null
    override fun toString(): String {
        return "Provider(create=${this.create})"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is Provider<*>) {
            return false
        }
        return this.create == obj.create
    }

    override fun hashCode(): Int {
        return this.create.hashCode()
    }
}
