package com

/**
 * The files the app names as preloaded (App.preloadedFiles). None is named: nothing in the app reads
 * the list.
 */
object PreloadedFiles {
    @JvmField
    val NAMES: Array<String> = arrayOf()
}
