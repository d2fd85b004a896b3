/*
 * Bundles the access token, an optional authentication token, and the permission names granted or
 * denied in the latest login.
 */
package com

import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import java.util.LinkedHashSet

data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: LinkedHashSet<String>,
    val recentlyDeniedPermissions: LinkedHashSet<String>,
)
