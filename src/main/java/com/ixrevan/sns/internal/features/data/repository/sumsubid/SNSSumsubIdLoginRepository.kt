package com.ixrevan.sns.internal.features.data.repository.sumsubid

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the login state shared across the flow; readers may observe it or take a snapshot.
 */
internal interface SNSSumsubIdLoginRepository {

    /**
     * Member function [observeLoginData] is used to return data which holds `email`, `is user logged in`,
     * `has docs` and `token`.
     */
    fun observeLoginData(): StateFlow<LoginData>

    /**
     * Replaces email and the docs flag together and leaves login flag and token as they are.
     */
    fun updateEmailAndDocs(email: String?, hasDocs: Boolean)

    /**
     * Replaces login flag and token together and leaves email and docs flag as they are.
     */
    fun updateLoginState(isLoggedIn: Boolean, token: String?)

    /**
     * Resets every field to the LoginData defaults.
     */
    fun clear()

    fun getLoginData(): LoginData

    /**
     * Login state kept by the repository.
     */
    data class LoginData(
        val email: String? = null,
        val isLoggedIn: Boolean = false,
        val hasDocs: Boolean = false,
        val token: String? = null,
    )
}
