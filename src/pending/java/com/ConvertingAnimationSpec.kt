/*
 * When vectorized, converts its converter with the given vector converter and wraps the result
 * with the easing and delay in a PeriodicKeyframeSpec; equality and hashing cover all three
 * fields.
 */
package com

class ConvertingAnimationSpec<T>(
    val converter: ValueConverter<T>,
    val easing: RepeatBehavior,
    val delayMillis: Long
) : ValueAnimationSpec<T> {
    override fun <V : AnimVector> vectorize(vectorConverter: VectorConverter<T, V>): VectorizedSpec<V> {
        return PeriodicKeyframeSpec(converter.convert(vectorConverter), easing, delayMillis)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ConvertingAnimationSpec<*>) {
            return other.converter == converter && other.easing == easing && other.delayMillis == delayMillis
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return ((converter.hashCode() * 31 + easing.hashCode()) * 31 + delayMillis.hashCode())
    }
}
