/*
 * Holds a slide offset function and an animation spec with value equality, hashing as offset hash
 * times 31 plus spec hash.
 */
package com

class IL2(
    animationSpec: WT0<ip1>,
    slideOffset: (qp1) -> ip1
) {
    val slideOffset: (qp1) -> ip1 = slideOffset
    val animationSpec: WT0<ip1> = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IL2) {
            return false
        }
        // Lambdas compare by identity, so specs built with separately created offset lambdas are
        // unequal even when the lambdas behave alike.
        if (slideOffset != other.slideOffset) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = slideOffset.hashCode() * 31
        return animationSpec.hashCode() + result
    }

    override fun toString(): String =
        "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")"
}
