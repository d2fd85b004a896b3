package com

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/** The app's strings, for code that runs outside composition (reducers, command handlers). */
interface ResourceProvider {
    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String

    /** The screens' other names for a formatted string. */
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    fun formatString(@StringRes id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

    fun getStringArray(@ArrayRes id: Int): Array<String>
}

/** The ResourceProvider that the app's component builds: the strings of the app's Context. */
class AndroidResources(private val context: Context) : ResourceProvider {
    override fun getString(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    override fun getStringArray(id: Int): Array<String> = context.resources.getStringArray(id)
}
