package com

/**
 * The sign-in repository under the name the login, check-email and social sign-up handlers give it:
 * it is [RegistrationRepository] (credential and social login, the profile service, registration).
 */
typealias AuthRepository = RegistrationRepository
