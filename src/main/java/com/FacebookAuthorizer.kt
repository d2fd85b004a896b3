/*
 * Signs a user in with Facebook and reads their profile. awaitSignIn returns a still-valid SDK
 * token if one exists; otherwise it starts the SDK login and suspends until LoginCallback resumes
 * it, which needs the host to pass activity results to onActivityResult2. signIn turns the Graph
 * "me" answer into a SocialLoginResult. signOut revokes the permissions and logs out, keeping
 * loginInProgress true meanwhile so that a sign-in begun then waits.
 */
package com

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.GraphRequest
import com.facebook.login.LoginClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import java.security.SecureRandom
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.random.asKotlinRandom
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

@Suppress("unused")
class FacebookAuthorizer(
    private val activityProvider: EventBus,
) : SocialAuthProvider {
    /**
     * Asked for on every fresh login started by awaitSignIn.
     */
    val permissions =
        listOf(
            "public_profile",
            "email",
        )

    /**
     * Shared by registerCallback in awaitSignIn and by onActivityResult2; the result reaches
     * LoginCallback only if both use this one instance.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * True while signOut's revocation request is in flight; it starts false so the first
     * awaitSignIn goes ahead at once.
     */
    private val loginInProgress = MutableStateFlow(false)

    override fun isAvailable() = true

    override fun onActivityResult2(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // Without this forwarding the login result never reaches LoginCallback, and awaitSignIn
        // stays suspended until it is cancelled.
        callbackManager.onActivityResult(requestCode, resultCode, intent)
    }

    override fun signOut() {
        // A throw while building or queuing the request lands in onFailure, which clears the flag
        // so later sign-ins are not blocked for good.
        runCatching {
            loginInProgress.value = true

            if (AccessToken.getCurrentAccessToken() != null) {
                val request = GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    {
                        // The permissions are gone: the local login goes too, and sign-in may run again.
                        LoginManager.getInstance().logOut()
                        loginInProgress.value = false
                    },
                )
                request.executeAsync()
            } else loginInProgress.value = false
        }.onFailure {
            loginInProgress.value = false
            AppLogger.log(1, null, it) { "Failed to sign out" }
        }
    }

    override suspend fun awaitSignIn(): SocialTokenResult {
        // wait until a running sign-out has finished
        loginInProgress.first { !it }

        return suspendCancellableCoroutine { continuation ->
            val token = run {
                val accessToken = AccessToken.getCurrentAccessToken()
                // A token counts only while unexpired: one that expired an hour ago makes
                // Date().after true, gives null and sends the call into a fresh login.
                accessToken?.takeUnless { Date().after(it.expires) }?.token
            }

            if (token != null) {
                if (continuation.isActive &&
                    !continuation.isCompleted &&
                    !continuation.isCancelled
                ) {
                    continuation.resume(SocialTokenResult.TokenPresent(token))
                }
            } else {
                val loginManager = LoginManager.getInstance()
                // The result of the login activity comes back through callbackManager
                // (onActivityResult2) to this callback.
                loginManager.registerCallback(callbackManager, LoginCallback(continuation, this))

                // Login needs an activity to launch from; with none, the call ends at once with
                // TokenNone and nothing is shown.
                val activity = activityProvider.currentActivity()

                if (activity != null) {
                    // The read permissions, through FacebookActivity.
                    loginManager.logIn(activity, permissions)

                    continuation.invokeOnCancellation {
                        // A cancelled wait runs signOut, so the half-finished login is undone, and
                        // the next awaitSignIn waits on loginInProgress until that revocation
                        // completes.
                        if (continuation.isCancelled) signOut()
                    }
                } else {
                    continuation.resume(SocialTokenResult.TokenNone)
                }
            }
        }
    }

    /**
     * The Graph request uses the SDK's current token, not the argument; accessToken is only copied
     * into the result as socialToken.
     */
    override suspend fun signIn(
        accessToken: String,
    ) = suspendCancellableCoroutine { continuation ->
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "me",
            null,
            null,
            { response -> continuation.resume(profileOf(response.getJSONObject(), accessToken)) },
        ).apply {
            // These are the fields profileOf reads back; the picture is asked for at 512 by 512
            // and arrives nested as picture.data.url.
            parameters =
                Bundle().apply {
                    putString(
                        "fields",
                        "name, email, picture.width(512).height(512), token_for_business"
                    )
                }
        }.executeAsync()
    }

    /** The profile the Graph API answered (none when it failed), with the token it was read with. */
    private fun profileOf(profile: JSONObject?, accessToken: String): SocialLoginResult =
        if (profile == null) SocialLoginResult.SocialLoginFailure
        else SocialLoginResult.SocialAuthData(
            socialId = profile.optString("id").ifEmpty { null },
            name = profile.optString("name").ifEmpty { null },
            email = profile.optString("email").ifEmpty { null },
            provider = SocialProvider.FACEBOOK.value,
            avatarUrl = profile.optJSONObject("picture")?.optJSONObject("data")?.optString("url")?.ifEmpty { null },
            socialToken = accessToken,
        )

    /**
     * Turns the three SDK login outcomes into SocialTokenResult values for the continuation that
     * awaitSignIn suspended on.
     */
    class LoginCallback(
        val continuation: CancellableContinuation<SocialTokenResult>,
        val authorizer: FacebookAuthorizer,
    ) : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) = resume(SocialTokenResult.TokenPresent(result.accessToken.token))

        /** The user closed the login: no token, nothing to report. */
        override fun onCancel() = resume(SocialTokenResult.TokenMissing)

        // Unlike a cancel, which gives TokenMissing, a failure is logged and yields TokenNone, the
        // same result as having no activity.
        override fun onError(error: FacebookException) {
            AppLogger.log(1, null, error) { "Facebook login failed" }
            resume(SocialTokenResult.TokenNone)
        }

        private fun resume(result: SocialTokenResult) {
            // Only the first answer counts: a continuation resumed twice throws.
            if (continuation.isActive) continuation.resume(result)
        }
    }
}
