package com

/** Loads the More tab's profile header again past the cache (the retry after a failed load). */
class ContentEffectHandler(private val users: UserLoader) :
    CommandHandler<ProfileModel.Refresh, ProfileModel, MoreEvent>(ProfileModel.Refresh::class, true) {

    override suspend fun handleCommand(command: ProfileModel.Refresh): MoreEvent =
        LoadProfileEffect(users, null, force = true).invoke()
}
