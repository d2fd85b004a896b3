/*
 * Wraps a single read-only value; covariant, so holders of subtypes substitute.
 */
package com

data class StableHolder<out T>(val value: T)
