package com

/** Something that carries named parameters that change at run time (a destination's extras). */
interface DynamicParamsOwner {
    fun dynamicParams(): Map<String, Any>
}
