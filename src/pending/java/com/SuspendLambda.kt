package com

import kotlin.coroutines.Continuation

// Base for suspend lambdas: a continuation that also reports its function arity.
abstract class SuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionWithArity<Any?> {

    constructor(arity: Int) : this(arity, null)

    /**
     * With no completion the object is an uninvoked lambda, so it renders as one.
     */
    override fun toString(): String =
        if (completion == null)
            LambdaRenderer.render(this) // this is lambda
        else
            super.toString() // this is continuation
}
