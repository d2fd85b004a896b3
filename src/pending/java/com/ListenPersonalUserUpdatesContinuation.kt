/*
 * Builds the personal-screen effect for a user. It takes the providers and templates from the
 * handler, gets an id and formats the address. For verified users it also parses the phone with
 * the region code and formats it again, then packs everything into PersonalEffect2.
 */
package com

internal suspend fun listenPersonalUserUpdatesContinuation(
    handler: ListenPersonalUserUpdatesCommandHandler,
    user: UserState,
    shouldOpenPurchaseWithProFeature: Boolean
): PersonalEffect {
    val regionProvider = handler.regionProvider
    val idProvider = handler.idProvider
    val templates = handler.templates

    val phoneFormatter = createPhoneFormatter(templates)
    val id = idProvider.getId()
    val address = formatAddress(user.address, regionProvider)
    // The phone is only resolved for verified users; parsing failures yield no phone
    val phone = user.isKycVerified.takeIf { it }?.run {
        formatPhone(user)?.let {
            // Both parse and format run inside runCatching, so an exception from either one leaves
            // phone null.
            kotlin.runCatching { phoneFormatter.format(phoneFormatter.parse(it, regionProvider.regionCode())) }.getOrNull()
        }
    }

    return PersonalEffect.PersonalEffect2(
        id = id,
        address = address,
        isKycVerified = user.isKycVerified,
        phone = phone,
        shouldOpenPurchaseWithProFeature = shouldOpenPurchaseWithProFeature,
        contactType = user.toContactType()
    )
}
