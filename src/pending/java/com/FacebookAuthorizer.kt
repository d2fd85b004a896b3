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

@Suppress("unused")
internal class FacebookAuthorizer(
    private val activityProvider: ContextProvider,
) : SocialAuthProvider {
    val permissions =
        listOf(
            "public_profile",
            "email",
        )

    private val callbackManager = CallbackRegistry()

    private val loginInProgress = MutableStateFlow(false)

    override fun isAvailable() = true

    override fun onActivityResult2(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // Callbacks registered by this instance take precedence over the shared static registry.
        val callback = callbackManager.callbacks[requestCode]
        if (callback != null) {
            callback.onActivityResult(resultCode, intent)
            return
        }

        // The static registry is shared, so it is read only under CallbackRegistry.lock.
        val callback1 = synchronized(CallbackRegistry.lock) {
            CallbackRegistry.staticCallbacks[requestCode]
        }
        callback1?.onActivityResult(resultCode, intent)
    }

    override fun signOut() {
        runCatching {
            // Stays true while the permission delete runs, so awaitSignIn waits for it. Here it is
            // reset only when there is no token or the call throws.
            loginInProgress.value = true

            if (AccessToken.b.b() != null) {
                val request = GraphRequest(
                    AccessToken.b.b(),
                    "/me/permissions/",
                    null,
                    GraphHttpMethod.DELETE,
                    PermissionsCallback(this),
                )
                request.d()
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
                val accessToken = com.facebook.b.f_3.a().c_4
                // An expired token counts as absent and leads to a fresh login.
                accessToken?.takeUnless { Date().after(it.a) }?.e
            }

            if (token != null) {
                // Resuming a continuation that is already completed or cancelled would throw, so
                // it is checked first.
                if (continuation.isActive &&
                    !continuation.isCompleted &&
                    !continuation.isCancelled
                ) {
                    continuation.resume(SocialTokenResult.TokenPresent(token))
                }
            } else {
                val facebookAuthManager = com.facebook.login.i.b_4.a()
                val loginCallback = LoginCallback(continuation, this)
                // The same scaledOffset(1) code is used for logging, the static callback and
                // startActivityForResult. The result therefore routes back to the callback
                // registered here before the activity starts.
                val requestCode = MiscUtils.scaledOffset(1)
                callbackManager.callbacks[requestCode] =
                    LoginRegistration(facebookAuthManager, loginCallback)

                val activity = activityProvider.currentActivity()

                if (activity != null) {
                    val loginManager = com.facebook.login.i.b_4.a()
                    for (permission in permissions) {
                        // Publish or manage permissions are rejected for a read request by
                        // throwing out of the coroutine.
                        if (com.facebook.login.i.a.b(permission)) {
                            throw FacebookSdkException(
                                "Cannot pass a publish or manage permission ($permission) to a request for read authorization",
                            )
                        }
                    }

                    val nonce = UUID.randomUUID().toString()
                    val random = SecureRandom().asKotlinRandom()
                    // The PKCE code verifier is 43 to 128 characters drawn from the unreserved
                    // set, as RFC 7636 requires.
                    val verifierLength = (43..128).random(random)
                    val allowedChars =
                        ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
                    val codeVerifier =
                        List(verifierLength) { allowedChars.random(random) }.joinToString("")
                    // Throws IllegalArgumentException, failing the sign-in, if the nonce is empty,
                    // contains a space or the verifier is invalid.
                    require(
                        nonce.isNotEmpty() &&
                            nonce.indexOf(' ') < 0 &&
                            Pkce.isValidCodeVerifier(codeVerifier),
                    )

                    val requestedPermissions = HashSet(permissions)
                    // The openid scope is added alongside the read permissions, and the nonce is
                    // sent with it.
                    requestedPermissions.add("openid")
                    val permissionSet = Collections.unmodifiableSet(requestedPermissions)
                    Log.w(
                        com.facebook.login.i.d_3,
                        "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().",
                    )

                    // If computing the S256 challenge fails, PLAIN is used and the challenge
                    // equals the verifier.
                    var challengeMethod = ChallengeMethod.S256
                    val codeChallenge =
                        try {
                            Pkce.codeChallengeOf(codeVerifier)
                        } catch (e: FacebookSdkException) {
                            challengeMethod = ChallengeMethod.PLAIN
                            codeVerifier
                        }

                    val request = LoginClient.Request(
                        permissionSet.toSet(),
                        com.facebook.FacebookSdk.getApplicationId(),
                        UUID.randomUUID().toString(),
                        nonce,
                        codeVerifier,
                        codeChallenge,
                        challengeMethod,
                    )
                    request.f = AccessToken.b.c()
                    request.j = null
                    request.k = false
                    request.m = false
                    request.n = false

                    val logger = com.facebook.login.i.b.a.a(activity)
                    if (logger != null) {
                        // request.m is set false above, so this is always "fb_mobile_login_start".
                        val eventName =
                            if (request.m) "foa_mobile_login_start" else "fb_mobile_login_start"
                        // Loggers CrashShield has already recorded are skipped. Errors while
                        // logging go to CrashShield instead of aborting the login.
                        if (!CrashShield.crashingObjects.contains(logger)) {
                            try {
                                val params = com.facebook.login.h.a.a(request.e)
                                try {
                                    val extras = JSONObject()
                                    extras.put("login_behavior", LoginBehaviorNames.nameOf(1))
                                    extras.put("request_code", MiscUtils.scaledOffset(1))
                                    extras.put("permissions", TextUtils.join(",", request.b))
                                    extras.put("default_audience", AudienceNames.nameOf(request.c))
                                    extras.put("isReauthorize", request.f)
                                    val facebookVersion = logger.c
                                    if (facebookVersion != null) {
                                        extras.put("facebookVersion", facebookVersion)
                                    }
                                    val targetApp = request.l
                                    if (targetApp != 0) {
                                        extras.put("target_app", TargetAppNames.nameOf(targetApp))
                                    }
                                    params.putString("6_extras", extras.toString())
                                } catch (e: JSONException) {
                                    // the extras are optional for the start event
                                }
                                logger.b.a(eventName, params)
                            } catch (e: Throwable) {
                                CrashShield.handle(e, logger)
                            }
                        }
                    }

                    val staticRequestCode = MiscUtils.scaledOffset(1)
                    val staticCallback = StaticLoginCallback(loginManager)
                    synchronized(CallbackRegistry.lock) {
                        val staticCallbacks = CallbackRegistry.staticCallbacks
                        // An existing static callback for this code is kept, not replaced.
                        if (!staticCallbacks.containsKey(staticRequestCode)) {
                            staticCallbacks[staticRequestCode] = staticCallback
                        }
                    }

                    val intent = Intent()
                    intent.setClass(com.facebook.FacebookSdk.getApplicationContext(), FacebookActivity::class.java)
                    intent.action = LoginBehaviorNames.nameOf(request.a)
                    val extras = Bundle()
                    extras.putParcelable("request", request)
                    intent.putExtra("com.facebook.LoginFragment:Request", extras)

                    var started = false
                    // The intent is started only if it resolves. Otherwise the failure is reported
                    // and the thrown exception fails awaitSignIn.
                    if (com.facebook.FacebookSdk.getApplicationContext().packageManager.resolveActivity(intent, 0) != null) {
                        try {
                            activity.startActivityForResult(intent, MiscUtils.scaledOffset(1))
                            started = true
                        } catch (e: ActivityNotFoundException) {
                            // reported below as a failed start
                        }
                    }
                    if (!started) {
                        val exception =
                            FacebookSdkException(
                                "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.",
                            )
                        com.facebook.login.i.a(activity, 3, null, exception, false, request)
                        throw exception
                    }

                    // Cancelling the caller while the login screen is open triggers a sign-out.
                    continuation.invokeOnCancellation {
                        if (continuation.isCancelled) signOut()
                    }
                }
            }
        }
    }

    override suspend fun signIn(
        accessToken: String,
    ) = suspendCancellableCoroutine { continuation ->
        @Suppress("DEPRECATION")
        GraphRequest(
            AccessToken.b.b(),
            "me",
            null,
            null,
            GraphRequestCallbackAdapter2(
                ProfileCallback(continuation, accessToken)
            ),
        ).apply {
            // Requests name, email, a 512x512 picture and token_for_business for the current
            // access token.
            d_3 =
                Bundle().apply {
                    putString(
                        "fields",
                        "name, email, picture.width(512).height(512), token_for_business"
                    )
                }
        }.d()
    }

    /**
     * Pairs the pending sign-in continuation with its authorizer for the login result.
     */
    class LoginCallback(
        val continuation: CancellableContinuation<SocialTokenResult>,
        val authorizer: FacebookAuthorizer,
    )
}
