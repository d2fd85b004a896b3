package com

/**
 * Two empty constructors let subclasses call either form; the marker value is ignored.
 */
open class EmptyBase {
    constructor()

    constructor(marker: Int)
}
