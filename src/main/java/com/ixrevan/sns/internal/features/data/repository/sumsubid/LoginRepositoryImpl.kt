/*
 * Keeps the login state in one MutableStateFlow holding an immutable LoginData. Each update reads
 * the current value, copies it with only its own fields changed and installs the copy with
 * compareAndSet. If another caller changed the state in between, it retries, so concurrent email
 * and token updates do not erase each other. getLoginData and observeLoginData read the same flow.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LoginRepositoryImpl : SNSSumsubIdLoginRepository {

    private val state: MutableStateFlow<SNSSumsubIdLoginRepository.LoginData> = MutableStateFlow(SNSSumsubIdLoginRepository.LoginData())

    override fun updateEmailAndDocs(email: String?, hasDocs: Boolean) {
        // Retry until the compare-and-set succeeds
        while (true) {
            val data = state.value
            if (state.compareAndSet(
                    data,
                    data.copy(
                        email = email,
                        hasDocs = hasDocs
                    )
                )
            ) {
                return
            }
        }
    }

    override fun getLoginData(): SNSSumsubIdLoginRepository.LoginData {
        return state.value
    }

    override fun updateLoginState(isLoggedIn: Boolean, token: String?) {
        while (true) {
            val data = state.value
            if (state.compareAndSet(data, data.copy(isLoggedIn = isLoggedIn, token = token))) {
                return
            }
        }
    }

    /**
     * Replaces the whole state with defaults: null email and token, and both flags false.
     */
    override fun clear() {
        while (true) {
            val data = state.value
            if (state.compareAndSet(data, SNSSumsubIdLoginRepository.LoginData())) {
                return
            }
        }
    }

    override fun observeLoginData(): StateFlow<SNSSumsubIdLoginRepository.LoginData> {
        return state
    }
}
