/*
 * Open base class offering a no-argument constructor and one taking an Int.
 */
package com

open class Placeholder2 {
    constructor()

    constructor(i: Int)
}
