package com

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

        val deviceUUID = command.details.likeTaps
        // Every registration failure maps to Failed with a message built from its cause; every
        // success maps to Registered.
        return when (val result = registrationCommandHandler.register(
            likeType = engagement,
            countryCode = location,
            isAgeFiltered = null,
            deviceId = deviceUUID,
            userData = command.userData,
            dedicatedAppData = registrationParams.extraData(),
            referralParams = registrationParams.referralParams()
        )) {
            is FetchResult.FetchSuccess -> CountrySocialRegistrationEffect.Registered
            is FetchResult.Failure -> CountrySocialRegistrationEffect.Failed(ErrorMessages.from(result.cause))
        }
    }
}
