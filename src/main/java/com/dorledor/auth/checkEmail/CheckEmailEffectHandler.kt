package com.dorledor.auth.checkEmail

import android.content.Context
import android.widget.Toast
import com.ContentSource
import com.NavigationState
import com.dorledor.auth.login.LoginDestination
import com.dorledor.auth.registration.RegistrationDestination
import dev.olshevski.navigation.reimagined.navigate

/**
 * Carries out the email check's outcome: an email with an account goes on to sign-in, a free one
 * to registration ([openRegistration] with the email: the sign-up screen), a failure that a retry may mend is shown
 * as a message.
 */
class CheckEmailEffectHandler @JvmOverloads constructor(
    private val context: Context,
    private val navigation: NavigationState,
    private val openRegistration: (email: String) -> Unit = { navigation.navController.navigate(RegistrationDestination(it)) },
) {
    fun handleEffect(effect: ContentSource) {
        when (effect) {
            is ContentSource.TextSource -> navigation.navController.navigate(LoginDestination(effect.text, null))
            is ContentSource.UrlSource -> openRegistration(effect.path)
            is ContentSource.FileSource -> Toast.makeText(context, effect.path, Toast.LENGTH_LONG).show()
            else -> Unit
        }
    }
}
