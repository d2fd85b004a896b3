/*
 * Runs one of four callbacks, chosen by kind, against a target cast to the matching type. The
 * callbacks are a back press that tolerates two known framework failures, a sync of a proxy
 * retention flag for a FirebaseMessaging instance, a preview reset, and a surface use-count
 * release. Any kind other than 0, 1 or 2 takes the last branch, so a wrong kind shows up as a
 * ClassCastException.
 */
package com

import android.os.Build
import android.os.Bundle

import androidx.camera.core.Preview
import androidx.camera.core.impl.DeferrableSurface

import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException

class CallbackRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as BackPressActivity
                try {
                    BackPressActivity.`access$onBackPressed$s1027565324`(activity)
                    return
                } catch (e: IllegalStateException) {
                    // Only the exception with exactly this message is swallowed; any other
                    // IllegalStateException is rethrown.
                    if ("Can not perform this action after onSaveInstanceState" == e.message) {
                        return
                    } else {
                        throw e
                    }
                } catch (e2: NullPointerException) {
                    if ("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference" == e2.message) {
                        return
                    } else {
                        throw e2
                    }
                }
            }
            1 -> {
                val messaging = target as FirebaseMessaging
                val context = messaging.c
                NullChecks.checkNotNull(context)
                val dataStore2 = messaging.d
                val isProxyRetentionEnabled = messaging.f()
                // On API 29 and above, the stored preference is compared with the value from f().
                // A message is sent only if the preference is missing or differs.
                if (Build.VERSION.SDK_INT >= 29) {
                    val preferences = ProxyPreferences.get(context)
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != isProxyRetentionEnabled) {
                        val rpcClient = dataStore2.rpc
                        // Below the fixed version code, nothing is sent and the task is already
                        // failed with SERVICE_NOT_AVAILABLE.
                        val task = if (rpcClient.metadata.versionCode() >= 241100000) {
                            val bundle = Bundle()
                            bundle.putBoolean("proxy_retention", isProxyRetentionEnabled)
                            val client = MessengerClient.forContext(rpcClient.context)
                            // Taking the next id under the client's lock keeps concurrent senders
                            // from reusing an id.
                            val requestId = synchronized(client) {
                                client.nextRequestId++
                            }
                            client.send(OneWayIpcRequest(requestId, 4, bundle))
                        } else {
                            TaskFactory.failed(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        task.addListener(InlineExecutor(), ProxyRetentionListener(isProxyRetentionEnabled, context))
                    }
                }
                if (messaging.f()) {
                    messaging.e()
                    return
                }
                return
            }
            2 -> (target as Preview).notifyReset()
            else -> (target as DeferrableSurface).decrementUseCount()
        }
    }
}
