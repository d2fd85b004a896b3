/*
 * An open base class with no state, built with or without an ignored Int.
 */
package com

open class EmptyBase {
    constructor()

    constructor(i: Int)
}
