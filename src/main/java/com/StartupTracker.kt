package com

/** Marks the steps of the app's start (1: the main activity's components are set up). */
interface StartupTracker {
    fun mark(step: Int)
}
