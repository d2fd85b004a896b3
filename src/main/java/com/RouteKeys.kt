package com

/** The keys the navigation host saves its back stacks under: the stack's prefix and the process id. */
object RouteKeys {
    const val SEPARATOR = "%@#"

    @JvmStatic
    fun build(prefix: String, pid: String): String = prefix + SEPARATOR + pid
}
