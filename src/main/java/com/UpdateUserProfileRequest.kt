package com

import kotlinx.serialization.Serializable

/**
 * Body of the user service call of that name (UserApi2): the birth date the express verification
 * form saves (yyyy-MM-dd).
 */
@Serializable
data class UpdateUserProfileRequest(val birthDate: String?)
