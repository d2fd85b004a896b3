package com

/**
 * The More tab store's commands (its MoreAction): [Command] loads the profile header, [Refresh]
 * loads it again past the cache (the error placeholder's retry), [Open] asks for the screen a row
 * leads to, [Track] reports a row tap.
 */
sealed interface ProfileModel {
    data object Command : ProfileModel

    data object Refresh : ProfileModel

    data class Open(val row: MoreEvent) : ProfileModel

    data class Track(val target: String) : ProfileModel
}

typealias MoreAction = ProfileModel

/** A command handler of the More tab's store. */
typealias MoreEffectHandler = StoreHandler<ProfileModel, MoreEvent>

/** The More tab store's name for its state. */
typealias ListItemBinder = MoreUiState
