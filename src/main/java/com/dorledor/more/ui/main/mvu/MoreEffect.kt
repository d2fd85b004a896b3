package com.dorledor.more.ui.main.mvu

import com.pellaza.core.navigation2.RegularDestination

/** What the More tab asks of its screen: open the [destination] a row leads to. */
sealed interface MoreEffect {
    data class Navigate(val destination: RegularDestination) : MoreEffect
}
