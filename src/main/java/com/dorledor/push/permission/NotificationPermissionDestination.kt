/*
 * Shows a dismissible bottom sheet with a go-to-settings button, plus a cancel button when its
 * text is set. If notifications are off on API 33 and up, it asks for POST_NOTIFICATIONS once when
 * the sheet first composes; below API 33 it only reports the dialog to analytics. If notifications
 * are already on, it tells the handler once. createPermissionAction turns the same logic into a
 * click callback that asks for permission and falls back to a settings dialog. The class is
 * Parcelable: writeToParcel and ParcelCreator must keep the same field order, and equals, hashCode
 * and toString cover all six fields by hand.
 */
package com.dorledor.push.permission

import android.Manifest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ButtonState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.DestinationTrackInfo
import com.NavigationSheetHandler
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.SettingsComponents
import com.pellaza.core.navigation2.BaseDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.pa.markets.R

/**
 * Bottom sheet that asks the user to allow notifications.
 */
data class NotificationPermissionDestination(
    val titleRes: Int = R.string.app_verification_allow_notifications_pop_up_title,
    val descriptionRes: Int = R.string.app_verification_allow_notifications_pop_up_description,
    val settingsButtonRes: Int = R.string.app_verification_allow_notifications_pop_up_go_to_settings_button,
    val cancelButtonRes: Int? = R.string.app_verification_allow_notifications_pop_up_later_button,
    val nextDestination: BaseDestination? = null,
    val analyticsContext: String? = null
) : BottomSheetDestination {
    /**
     * Supplies no track info; analytics for this sheet goes only through trackPushDialog when
     * analyticsContext is set.
     */
    override fun trackInfo(): DestinationTrackInfo? = null

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        val handler: NavigationSheetHandler =
            getDestinationHandler<NavigationSheetHandler, NotificationPermissionDestination>()
        val title = stringResource(titleRes)
        val description = stringResource(descriptionRes)
        val buttonText = stringResource(settingsButtonRes)
        // Keyed on handler, so the sheet gets the same callback object on every recomposition
        // until the handler changes.
        val openSettings = remember(handler) { handler::openNotificationSettings }
        // A null cancelButtonRes gives null cancel text, and no string resource is looked up.
        val cancelText = cancelButtonRes?.let { stringResource(it) }
        val closeSheet = remember(handler) { handler::closeBottomSheet }
        SettingsComponents.ActionBottomSheet(
            title = title,
            description = AnnotatedString(description),
            buttonText = buttonText,
            buttonState = ButtonState.Enabled,
            onButtonClick = openSettings,
            standardButton = cancelText,
            isStandardButtonEnabled = ButtonState.Enabled,
            cancelehandler = closeSheet,
            isDismissible = true,
            content = {}
        )

        // The system state is read again on each recomposition. The sheet above is drawn in both
        // branches.
        if (!handler.host.notificationHelper.notificationManager.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The grant or denial goes to the handler together with this destination, so the
                // handler can read fields such as nextDestination.
                val permissionLauncher =
                    rememberPermissionState(
                        Manifest.permission.POST_NOTIFICATIONS
                    ) { isGranted ->
                        handler.onPermissionResult(isGranted, this)
                    }

                // Keyed on Unit, so the system prompt starts once when this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    permissionLauncher.launchPermissionRequest()
                }
            } else {
                // Below API 33 there is no runtime permission to request
                analyticsContext?.let { handler.trackPushDialog(it) }
            }
        } else {
            // Runs once while notifications stay enabled. A later recomposition in the same branch
            // does not call the handler again.
            LaunchedEffect(Unit) {
                handler.onNotificationsEnabled()
            }
        }
    }

    /**
     * Returns [onAlreadyGranted] when notifications are enabled, otherwise an action
     * that asks the user for the notification permission.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun createPermissionAction(onAlreadyGranted: () -> Unit): () -> Unit {
        // Returned unchanged when notifications are already enabled, so the caller's action runs
        // directly.
        var onClick = onAlreadyGranted
        val handler: NavigationSheetHandler =
            getDestinationHandler<NavigationSheetHandler, NotificationPermissionDestination>()
        if (!handler.host.notificationHelper.notificationManager.areNotificationsEnabled()) {
            val title = stringResource(titleRes)
            val description = stringResource(descriptionRes)
            val buttonText = stringResource(settingsButtonRes)
            val openSettings = remember(handler) { handler::openNotificationSettings }
            val cancelText = cancelButtonRes?.let { stringResource(it) }
            // Built whenever notifications are off, because both the denied-permission path and
            // the pre-33 path show it.
            val settingsDialog = SettingsComponents.rememberSettingsDialog(
                title,
                description,
                buttonText,
                cancelText,
                openSettings
            )
            onClick = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissionLauncher =
                    rememberPermissionState(
                        Manifest.permission.POST_NOTIFICATIONS
                    ) { isGranted ->
                        if (isGranted) {
                            onAlreadyGranted()
                        } else {
                            // On denial the user is sent to the settings dialog, since the system
                            // prompt can't enable notifications now.
                            analyticsContext?.let { handler.trackPushDialog(it) }
                            settingsDialog.show()
                        }
                    }
                // Remembered, so every click gets the same lambda that reopens the system prompt.
                remember { { permissionLauncher.launchPermissionRequest() } }
            } else {
                // Below API 33 there is no runtime prompt, so a click goes straight to tracking
                // and the settings dialog.
                remember {
                    {
                        analyticsContext?.let { handler.trackPushDialog(it) }
                        settingsDialog.show()
                    }
                }
            }
        }
        return onClick
    }

    class ParcelCreator : Parcelable.Creator<NotificationPermissionDestination> {
        override fun createFromParcel(parcel: Parcel): NotificationPermissionDestination {
            // Reads in the exact order writeToParcel writes. The fourth int is a presence flag.
            // For example, a null cancelButtonRes was written as 0 alone and reads back as null
            // without reading another int.
            return NotificationPermissionDestination(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable<Parcelable>(NotificationPermissionDestination::class.java.classLoader) as BaseDestination?,
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<NotificationPermissionDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPermissionDestination> = com.dorledor.push.permission.NotificationPermissionDestination.ParcelCreator()
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash and multiplies by 31, and null fields add 0. With
        // titleRes=1, descriptionRes=2, settingsButtonRes=3 and the rest null, the result is
        // 30565566.
        var result: Int = titleRes.hashCode() * 31
        result = (result + descriptionRes.hashCode()) * 31
        result = (result + settingsButtonRes.hashCode()) * 31
        result = (result + (cancelButtonRes?.hashCode() ?: 0)) * 31
        result = (result + (nextDestination?.hashCode() ?: 0)) * 31
        return result + (analyticsContext?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the same six fields that hashCode combines, so equal objects hash alike.
        if (other !is com.dorledor.push.permission.NotificationPermissionDestination) return false
        if (titleRes != other.titleRes) return false
        if (descriptionRes != other.descriptionRes) return false
        if (settingsButtonRes != other.settingsButtonRes) return false
        if (cancelButtonRes != other.cancelButtonRes) return false
        if (nextDestination != other.nextDestination) return false
        if (analyticsContext != other.analyticsContext) return false
        return true
    }

    override fun toString(): String {
        // Lists the fields in constructor order, in the form a data class would print.
        return "NotificationPermissionDestination(titleRes=" +
                "$titleRes" +
                ", descriptionRes=" +
                "$descriptionRes" +
                ", settingsButtonRes=" +
                "$settingsButtonRes" +
                ", cancelButtonRes=" +
                "$cancelButtonRes" +
                ", nextDestination=" +
                "$nextDestination" +
                ", analyticsContext=" +
                "$analyticsContext" +
                ")"
    }

    /**
     * Returns 0, meaning the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.titleRes)
        parcel.writeInt(this.descriptionRes)
        parcel.writeInt(this.settingsButtonRes)
        // The local copy lets the compiler smart-cast the nullable property to Int for writeInt.
        val cancelButtonRes = cancelButtonRes
        if (cancelButtonRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(cancelButtonRes)
        } else
            parcel.writeInt(0)
        // A non-null nextDestination must also implement Parcelable, otherwise this cast throws.
        parcel.writeParcelable(this.nextDestination as Parcelable?, flags)
        // A null analyticsContext is written as a null string, and readString returns null for it.
        parcel.writeString(this.analyticsContext)
    }
}
