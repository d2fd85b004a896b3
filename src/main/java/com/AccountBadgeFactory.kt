package com

import com.pellaza.uikit.account.FbsAccountCardModel

/** The badges of an account's card (the account list's cards): its platform, when [withPlatform]. */
object AccountBadgeFactory {
    @JvmStatic
    fun create(account: Account, resources: ResourceProvider, withPlatform: Boolean): FbsAccountCardModel.Badges =
        FbsAccountCardModel.Badges(
            platform = if (withPlatform) account.platform?.info()?.type?.name.orEmpty() else "",
        )
}
