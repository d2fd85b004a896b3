/*
 * Defines a navigation destination that shows the reset-password success screen with a description
 * and button text, and pops itself off the navigation stack when closed. Both values travel
 * through a Parcel. The description is wrapped in HtmlString and written first, then the button
 * text is written as a plain string, and CREATOR reads them back in that same order. Equality and
 * hashing use both fields, so two destinations with the same texts compare equal.
 */
package com.dorledor.forgotPassword.success

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.ResetPasswordSuccessScreen
import com.PasswordLinkSentScreen as ResetPasswordSuccessViewModel
import com.pellaza.core.navigation2.Navigation
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.uikit.utils.HtmlString
import dev.olshevski.navigation.reimagined.pop

class ResetPasswordSuccessDestination(
    val description: String,
    val buttonText: String,
) : RegularDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val navController = Navigation.navController()
        ResetPasswordSuccessScreen(
            description = description,
            buttonText = buttonText,
            onCloseClick = { navController.pop() },
        )
        // Instantiates the view model for this destination; the instance itself is not used here.
        hiltViewModel<ResetPasswordSuccessViewModel>()
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordSuccessDestination> {
        /**
         * Reads in the order writeToParcel writes: first the HtmlString parcelable, unwrapped to
         * its html text, then the button string. A null at either read throws through the !!
         * operator.
         */
        override fun createFromParcel(parcel: Parcel) = ResetPasswordSuccessDestination(
            parcel.readParcelable<HtmlString>(ResetPasswordSuccessDestination::class.java.classLoader)!!.html,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ResetPasswordSuccessDestination?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordSuccessDestination) return false

        if (description != other.description) return false
        if (buttonText != other.buttonText) return false

        return true
    }

    /**
     * Combines the two field hashes with the multiplier 31 so the result stays consistent with
     * equals: equal description and buttonText always give the same hash.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + buttonText.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetPasswordSuccessDestination(" +
                "description=${HtmlString(description)}, " +
                "buttonText=$buttonText" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Wraps the description in HtmlString so it is written as a parcelable. Swapping these two
        // writes would break createFromParcel, which reads them in this order.
        parcel.writeParcelable(HtmlString(description), flags)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int = 0
}
