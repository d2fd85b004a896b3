/*
 * Opens the live chat screen. It reads the app and the current user account from the Hilt view
 * model, picks an id string from the app's jurisdiction and the user's country, and packs it into
 * a ChatConfig with the brand URL, the user's name and email, and a metadata map. That config goes
 * to ChatEventsAdapter along with a back action that calls the view model. The destination carries
 * no state of its own through a Parcel.
 */
package com.dorledor.features.livechat

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ChatConfig
import com.ChatEventsAdapter
import com.ChatScreenTracker
import com.DestinationTrackInfo
import com.AuthToken
import com.jurisdictionOf
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.hilt.hiltViewModel
import java.util.Locale

class ChatDestination() : RegularDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    override fun describeContents(): Int = 0

    /**
     * Writes a single int marker and nothing else, so createFromParcel must read exactly one int
     * to stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @Composable
    override fun Content() {
        val viewModel: ChatScreenTracker = hiltViewModel()
        val chatNavigator = viewModel.chatNavigator
        // Takes a snapshot of the store's current state at composition time, so these fields
        // update only when Content recomposes.
        val userAccount = viewModel.store.state.value

        val app = chatNavigator.app
        val brandURL = app.url
        val userName = userAccount.name
        val userEmail = userAccount.email

        // The value depends on the app's jurisdiction and the user's country
        val idValue = if (jurisdictionOf(app.jurisdiction) == AuthToken.Region.SEYCHELLES) {
            // Used when the jurisdiction is SEYCHELLES. For example, "BRA" gives "22" and "SAU"
            // gives "38". Any country not listed, including a null country, falls to "2".
            when (userAccount.country) {
                "AGO", "BRA", "CPV", "GNB", "GNQ", "MOZ", "PRT", "STP", "TLS" -> "22"

                "ARE", "BHR", "COM", "DJI", "DZA", "EGY", "ERI", "IRQ", "JOR", "KWT", "LBN", "LBY" -> "38"
                "MAR", "MRT", "OMN", "PSE", "QAT", "SAU", "SDN", "SOM", "SYR", "TCD", "TUN", "YEM" -> "38"

                "ARG", "BOL", "CHL", "COL", "CRI", "CUB", "DOM", "ESP" -> "18"
                "GTM", "HND", "MEX", "PAN", "PER", "SLV", "URY", "VEN" -> "18"

                "MYS", "SGP", "BRN" -> "26"
                "PHL" -> "34"
                "IDN" -> "42"
                "THA" -> "10"

                "TUR" -> "6"

                "KEN", "UGA", "TZA", "RWA" -> "14"
                "COD" -> "14"

                else -> "2"
            }
        } else {
            // Used for every other jurisdiction, with the same country groups but different
            // values. For example, "BRA" gives "44" and "TUR" gives "39". Unlisted countries give
            // "48".
            when (userAccount.country) {
                "AGO", "BRA", "CPV", "GNB", "GNQ", "MOZ", "PRT", "STP", "TLS" -> "44"

                "ARE", "BHR", "COM", "DJI", "DZA", "EGY", "ERI", "IRQ", "JOR", "KWT", "LBN", "LBY" -> "47"
                "MAR", "MRT", "OMN", "PSE", "QAT", "SAU", "SDN", "SOM", "SYR", "TCD", "TUN", "YEM" -> "47"

                "ARG", "BOL", "CHL", "COL", "CRI", "CUB", "DOM", "ESP" -> "43"
                "GTM", "HND", "MEX", "PAN", "PER", "SLV", "URY", "VEN" -> "43"

                "MYS", "SGP", "BRN" -> "41"
                "PHL" -> "45"
                "IDN" -> "38"
                "THA" -> "42"

                "TUR" -> "39"

                "KEN", "UGA", "TZA", "RWA" -> "40"
                "COD" -> "40"

                else -> "48"
            }
        }

        // The arguments are positional, so their order must match the ChatConfig constructor. The
        // language entry comes from the device's default locale, not from the account.
        val chatConfig = ChatConfig(
            brandURL,
            idValue,
            userName,
            userEmail,
            hashMapOf(
                "app_name" to app.name,
                "app_version" to app.version,
                "app_language" to Locale.getDefault().language,
                "user_country" to userAccount.country,
            ),
        )

        // Keyed on the view model, so recompositions pass the same callback instance to
        // ChatEventsAdapter until the view model changes.
        val onBackButtonClick = remember(viewModel) {
            BackClickAction(viewModel)
        }

        ChatEventsAdapter(
            config = chatConfig,
            onBackClick = onBackButtonClick,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatDestination> = object : Parcelable.Creator<ChatDestination> {
            override fun createFromParcel(source: Parcel): ChatDestination {
                // Discards the marker written by writeToParcel, and every restore yields a fresh,
                // identical destination.
                source.readInt()
                return ChatDestination()
            }
            override fun newArray(size: Int): Array<ChatDestination?> = arrayOfNulls(size)
        }
    }

    /**
     * Only forwards the click to ChatScreenTracker.onBackClick. As a named class it holds just the
     * view model reference.
     */
    private class BackClickAction(
        private val receiver: ChatScreenTracker,
    ) : () -> Unit {
        override fun invoke() {
            receiver.onBackClick()
        }
    }
}
