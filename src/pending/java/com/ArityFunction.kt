/*
 * A serializable base for function objects that report a fixed arity and render themselves as
 * lambda text.
 */
package com

import java.io.Serializable

abstract class ArityFunction<R>(private val arity: Int) : FunctionWithArity<R>, Serializable {
    override fun getArity(): Int = arity

    override fun toString(): String {
        return ClassReferences.factory.renderLambdaToString(this)
    }
}
