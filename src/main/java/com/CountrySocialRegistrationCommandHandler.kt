package com

import com.DomainController as DomainState

class CountrySocialRegistrationCommandHandler(
    @JvmField val registrationCommandHandler: RegistrationRepository,
    @JvmField val registrationParams: MaintenanceNavigator,
    @JvmField val domainSource: DomainState,
) : CommandHandler<CountrySocialRegistrationCommand, Any, CountrySocialRegistrationEffect>(
    CountrySocialRegistrationCommand::class,
    false
) {

    override suspend fun handleCommand(command: CountrySocialRegistrationCommand): CountrySocialRegistrationEffect {
        // Null and empty like types both return MissingInput before any registration call, so
        // register always receives a non-empty value.
        if (command.likeType.isNullOrEmpty()) {
            return CountrySocialRegistrationEffect.MissingInput
        }
        val engagement = command.likeType
        // The country code is the location from the current domain value at the time the command
        // is handled.
        val location = domainSource.domain.value.location

        // Every registration failure maps to Failed with a message built from its cause; every
        // success maps to Registered.
        // The first commit's call names its arguments otherwise (R8): the register request's second
        // argument is the user's location (UserRegistrationApi's X-User-Location header, which
        // RegistrationRepository calls captchaToken); the device id it also passed is not sent.
        return when (val result = registrationCommandHandler.register(
            email = engagement,
            captchaToken = location,
            isSocial = true,
            socialData = command.userData,
            extraData = registrationParams.extraData(),
            referralParams = registrationParams.referralParams()
        )) {
            is FetchResult.FetchSuccess -> CountrySocialRegistrationEffect.Registered
            is FetchResult.Failure -> CountrySocialRegistrationEffect.Failed(ErrorMessages.messageOf(result.cause))
        }
    }
}
