/*
 * Open map base whose two constructors both pass 0 to MapUtils.
 */
package com

internal open class PairMapBase : MapUtils {
    constructor() : super(0)

    constructor(i: Int) : super(0)
}
