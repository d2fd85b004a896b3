/*
 * Abstract handler that receives Unit params and answers through a Unit ResultCallback.
 */
package com

abstract class ResultHandler2<Params, Result> {
    abstract fun handle(params: Unit, callback: ResultCallback<Unit>)
}
