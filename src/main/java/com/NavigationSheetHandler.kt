/*
 * Backs the notification-permission bottom sheet. It closes the sheet and forwards to the next
 * destination stored under KEY_DESTINATION in the saved state, opens the system notification
 * settings for the app, and reports the sheet as viewed. Forward navigation first pops the
 * bottom-sheet stack, so the sheet is gone before the next screen is pushed.
 */
package com

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.pellaza.core.navigation2.BaseDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DialogDestination
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.push.permission.NotificationPermissionDestination
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

class NavigationSheetHandler(
    val host: ServiceHub,
    val navigators: NavigationState,
    val analytics: Analytics,
    val arguments: SavedStateHandle
) : ViewModel() {

    /**
     * The saved state must hold a NotificationPermissionDestination under KEY_DESTINATION: a
     * missing value throws from requireNotNull, and any other destination type fails the cast.
     */
    fun navigateToDestination() {
        val bottomSheet = navigators.bottomSheet
        // The pop comes first, so a nextDestination that is itself a bottom sheet takes this
        // sheet's place instead of stacking above it.
        bottomSheet.pop()

        with((requireNotNull(arguments.get<BaseDestination>("KEY_DESTINATION")) as NotificationPermissionDestination).nextDestination) {
            when (this) {
                is RegularDestination -> navigators.regular.navigate(this)
                is BottomSheetDestination -> navigators.bottomSheet.navigate(this)
                is DialogDestination -> navigators.dialog.navigate(this)
                // With no next destination, the only effect is the closed sheet.
                null -> {
                }
            }
        }
    }

    fun openNotificationSettings() {
        val context = host.context
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // NEW_TASK lets the start succeed when host.context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From API 26 the package goes in EXTRA_APP_PACKAGE; older releases read the
            // app_package and app_uid extras instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }
        context.startActivity(intent)
    }

    fun trackPushDialogViewed(eventContext: String) {
        val eventProperties = AnalyticsEventMapFactory.create(
            "context", eventContext,
            "object", "accessPushDialog"
        )
        // The factory's map is written to here, so it has to come back mutable.
        eventProperties["action"] = "viewed"
        eventProperties["screen_name"] = "access to push"
        analytics.track("screen_view", eventProperties)
    }

    /** Closes the sheet without going on. */
    fun closeBottomSheet() {
        navigators.bottomSheet.pop()
    }

    /** The sheet's name for [trackPushDialogViewed]. */
    fun trackPushDialog(eventContext: String) = trackPushDialogViewed(eventContext)

    /** Notifications are on already: the sheet closes and the next destination opens. */
    fun onNotificationsEnabled() = navigateToDestination()

    /**
     * The system prompt's answer: granted goes on as [onNotificationsEnabled]; refused keeps the
     * sheet (its settings button) and counts it as shown.
     */
    fun onPermissionResult(isGranted: Boolean, destination: NotificationPermissionDestination) {
        if (isGranted) {
            navigateToDestination()
        } else {
            // A refusal with no analyticsContext tracks nothing.
            destination.analyticsContext?.let { trackPushDialogViewed(it) }
        }
    }
}
