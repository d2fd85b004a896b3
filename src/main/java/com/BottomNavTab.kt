package com

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pellaza.core.navigation2.RegularDestination
import kotlin.reflect.KClass

/**
 * One tab of the bottom navigation bar: its icon and title, how its destination is made, the class
 * that tells its destination apart, and an optional test tag.
 */
class BottomNavTab(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    private val factory: () -> RegularDestination,
    val destinationClass: KClass<out RegularDestination>,
    val tag: String?,
) {
    fun createDestination(): RegularDestination = factory()

    /** [destinationClass], under the deep-link router's name. */
    val type: KClass<out RegularDestination> get() = destinationClass
}
