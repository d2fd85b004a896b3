package com

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import com.pellaza.core.navigation2.DestinationWithResult

/** A bottom sheet over the screen while [visible]; a swipe or a tap outside runs [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(visible: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    if (visible) {
        ModalBottomSheet(onDismissRequest = onDismissRequest, containerColor = AppTheme.colors.background, content = content)
    }
}

/** Hands each result set for [destination] (DestinationResults) to [onResult] once. */
@Composable
fun ScreenEffect(destination: DestinationWithResult, onResult: (FetchResult<Any?>) -> Unit) =
    ResultObserver(destination, onResult)

/** The clock the session token's times are compared with (AccountStore.lastSyncTime), in milliseconds. */
object ServerClock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

/** The log line of a scheduled token refresh: in how many milliseconds it runs. */
class TokenExpiry(private val refreshDelay: Long) : () -> Any? {
    override fun invoke(): Any = "Token refresh in $refreshDelay ms"
}

/** Whether the payment page was told it was opened (PaymentWebviewViewModel.notifyWebviewOpened). */
class DefaultEventsOptions {
    @JvmField
    var isWebviewOpened: Boolean = false
}

/** The app's navigation, handed to the payment page's links when they run (ServiceFactory case 73's B()). */
typealias PaymentStore = Lazy<NavigationState>
