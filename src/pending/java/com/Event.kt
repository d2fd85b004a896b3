/*
 * Names a serializable event whose equality depends only on its name.
 */
package com

import java.io.Serializable

data class Event(
    val name: String,
) : Serializable {

    override fun equals(other: Any?): Boolean = other is Event && other.name == name

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
