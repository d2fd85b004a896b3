/*
 * Forgot-password ViewModel that builds its Store from the navigation destination kept in
 * SavedStateHandle under KEY_DESTINATION. The email is read from that destination through a
 * property reference, and a null email becomes an empty string in the initial state. The reducer
 * and effect handler are combined in a TrackingReducer, and the command handler is the Store's
 * only service. The Store is launched in viewModelScope and then receives Init.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dorledor.forgotPassword.main.ForgotPasswordDestination
import kotlin.jvm.internal.PropertyReference1Impl

internal class ForgotPasswordComponent(
    savedState: SavedStateHandle,
    resources: ForgotPasswordReducer,
    authService: ForgotPasswordCommandHandler,
    store: ForgotPasswordEffectHandler,
    router: ForgotPasswordRouter
) : BaseViewModel() {
    val router: ForgotPasswordRouter
    val store: Store<ForgotPasswordState, ForgotPasswordEvent, ForgotPasswordEvent, ForgotPasswordCommand, ForgotPasswordEffect>
    
    init {
        this.router = router
        val b = EmailPropertyReference.instance
        val key = "KEY_DESTINATION"
        val destinationObject = savedState.get<Any>(key)
        // A missing key throws IllegalArgumentException, and a value of another type fails the
        // cast.
        val destination = destinationObject as ForgotPasswordDestination? ?: throw IllegalArgumentException("Required value was null.")
        val email: String? = b.get(destination) as String?
        val initialState = ForgotPasswordState(email ?: "")
        val yd = TrackingReducer(resources, store)
        val actualServices = listOf(authService)
        this.store = Store(initialState, yd, actualServices)
        // Launching in viewModelScope ties the Store's work to the ViewModel's lifetime; Init is
        // dispatched only after launch.
        this.store.launch(viewModelScope)
        this.store.dispatch(ForgotPasswordEvent.Init)
    }

    class EmailPropertyReference(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : PropertyReference1Impl(owner, name, signature, flags) {
        /**
         * The receiver is cast straight to ForgotPasswordDestination, so any other receiver type
         * throws ClassCastException.
         */
        override fun get(receiver: Any?): Any? = (receiver as ForgotPasswordDestination).email

        companion object {
            /**
             * A shared instance whose signature string names the JVM getter behind email.
             */
            val instance = EmailPropertyReference(
                ForgotPasswordDestination::class.java,
                "email",
                "getEmail()Ljava/lang/String;",
                0
            )
        }
    }
}
