/*
 * Data class carrying a single string, initialCountryA3, compared by value.
 */
package com

data class LoadData(val initialCountryA3: String)
