package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dev.olshevski.navigation.reimagined.popAll

/**
 * The More tab's panel under its rows: the caption is the app's version, and the live chat row is
 * shown. Disposing it closes the open modal sheets.
 */
class ModalSheetDispatcher(
    private val buildInfo: AppVersionProvider,
    private val navigationState: NavigationState,
) : ExpandablePanel {

    override fun dispose(composer: Composer) {
        navigationState.bottomSheetNavController?.popAll()
    }

    override fun getLabel(): String = "${buildInfo.versionName} (${buildInfo.versionCode})"

    override fun isSelected(): Boolean = false

    override fun isVisible(): Boolean = true

    /** The screen draws the caption itself (MoreScreen's MoreItems). */
    override fun render(composer: Composer, modifier: Modifier) = Unit
}
