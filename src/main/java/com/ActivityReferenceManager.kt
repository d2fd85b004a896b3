package com

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds the current main activity weakly, for code that needs an activity outside it. */
interface ActivityReferenceManager {
    fun set(activity: WeakReference<Activity>)
}
