/*
 * Turns connectivity callbacks into a single connected-or-not flag. NetworkStateCallback writes
 * each event into one MutableStateFlow of CurrentNetwork by atomic updates. ConnectedStateFlow
 * maps every state to a Boolean, and stateIn shares that as networkConnected while it has
 * subscribers, starting from true. Nothing here registers the callback or sets isListening;
 * callers do both through connectivityManager, callback and state. Until isListening is true,
 * every mapped value is false.
 */
package com

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class NetworkConnectionManager(context: Context) : CoroutineScope {
    val connectivityManager: ConnectivityManager =
        checkNotNull(context.getSystemService(ConnectivityManager::class.java)) {
            "system service cannot be null"
        }
    val callback: NetworkStateCallback = NetworkStateCallback()
    private val networkState: CurrentNetwork = CurrentNetwork(
        isListening = false,
        networkCapabilities = null,
        isAvailable = false,
        isBlocked = false
    )
    /**
     * networkState is never replaced, so initialState always returns this all-false starting value
     * while stateFlow moves on.
     */
    private val stateFlow = MutableStateFlow(networkState)

    /**
     * WhileSubscribed with no timeout stops mapping as soon as the last collector leaves.
     * StateFlow drops repeated values, so collectors see only changes.
     */
    val networkConnected: StateFlow<Boolean> = ConnectedStateFlow(stateFlow)
        .stateIn(
            scope = this,
            started = SharingStarted.WhileSubscribed(),
            initialValue = true
        )

    /** The names the main activity reads: connected, the state it registers the callback by, and the state it starts from. */
    val isConnected: StateFlow<Boolean>
        get() = networkConnected

    /**
     * Exposes the mutable flow so callers can flip isListening, for example with copy(isActive =
     * true).
     */
    val state: MutableStateFlow<CurrentNetwork>
        get() = stateFlow

    val initialState: CurrentNetwork
        get() = networkState

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * The network argument is not read, so events from every network write the same single state.
     */
    inner class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // update retries its compare-and-set on contention, so a callback on another thread
            // cannot overwrite a field set by a concurrent one.
            stateFlow.update { currentState ->

                currentState.copy(
                    isAvailable = true,
                )
            }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            stateFlow.update { currentState ->

                currentState.copy(
                    isBlocked = blocked,
                )
            }
        }

        override fun onCapabilitiesChanged(
            network: Network, capabilities: NetworkCapabilities,
        ) {
            stateFlow.update { currentState ->

                currentState.copy(
                    networkCapabilities = capabilities,
                )
            }
        }

        override fun onLost(network: Network) {
            // Capabilities are cleared along with availability. A later onAvailable alone, on API
            // 26 and up, therefore still maps to false until new capabilities arrive.
            stateFlow.update { currentState ->

                currentState.copy(
                    isAvailable = false,
                    networkCapabilities = null
                )
            }
        }

        override fun onUnavailable() {
            stateFlow.update { currentState ->

                currentState.copy(
                    isAvailable = false,
                    networkCapabilities = null
                )
            }
        }
    }

    data class CurrentNetwork(
        val isListening: Boolean,
        val networkCapabilities: NetworkCapabilities?,
        val isAvailable: Boolean,
        val isBlocked: Boolean
    )

    /**
     * Collects the raw state flow and hands each value to ConnectedStateMapper, which emits one
     * Boolean per state.
     */
    private class ConnectedStateFlow(
        private val upstream: MutableStateFlow<CurrentNetwork>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(
                collector = ConnectedStateMapper(collector)
            )
        }

        private class ConnectedStateMapper(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<CurrentNetwork> {
            override suspend fun emit(value: CurrentNetwork) {
                val capabilities = value.networkCapabilities

                // Connected only while listening, available and not blocked, on a validated internet transport
                val connected = when {
                    !value.isListening -> {
                        false
                    }

                    !value.isAvailable -> {
                        false
                    }

                    value.isBlocked -> {
                        false
                    }

                    // Below API 26, an available network with no capabilities yet counts as
                    // connected; from API 26 on, capabilities are required.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O && capabilities == null -> {
                        true
                    }

                    capabilities != null -> {
                        val internet = capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_INTERNET
                        )
                        val validated = capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED
                        )

                        val transport = capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_VPN
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        )

                        // Example: Wi-Fi with INTERNET but not yet VALIDATED gives false; once
                        // VALIDATED is added, the result turns true.
                        internet && validated && transport
                    }

                    else -> {
                        false
                    }
                }
                downstream.emit(connected)
            }

        }
    }
}

/** Whether the callback is registered (the main activity's name for isListening). */
val NetworkConnectionManager.CurrentNetwork.isActive: Boolean
    get() = isListening

/**
 * A call that names isActive resolves here because the generated copy has no such parameter; the
 * other fields are kept.
 */
fun NetworkConnectionManager.CurrentNetwork.copy(isActive: Boolean): NetworkConnectionManager.CurrentNetwork =
    copy(isListening = isActive)
