/*
 * Holds a Compose Composer, tagged with a type parameter T that no property carries.
 */
package com

import androidx.compose.runtime.Composer

data class SkippableUpdater<T>(val composer: Composer)
