package com

/** The main activity's base under the name MainActivity gives it. */
typealias BaseActivity = InjectedActivity
