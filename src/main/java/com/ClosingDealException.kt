/*
 * Unchecked exception for closing-deal failures, left open for subclassing.
 */
package com

open class ClosingDealException() : RuntimeException() {
    constructor(code: Int) : this()
}
