/*
 * Shows the logout confirmation bottom sheet, observing the view model's loading flag as Compose
 * state so the sheet recomposes while logout runs, and passing the confirmation to the view model.
 */
package com.dorledor.more.ui.exit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.LogOutBottomSheet
import com.LogoutViewModel
import com.pellaza.core.navigation2.BottomSheetDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class ExitDestination : BottomSheetDestination {
    override val config: DestinationTrackInfo
        get() = DestinationTrackInfo("Exit", "firstExperience")

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<LogoutViewModel>()
        val isLoading = viewModel.isLoadingState.collectAsState().value
        LogOutBottomSheet.showLogOutBottomSheet(
            onLogOut = remember(viewModel) { viewModel::onLogoutConfirmed },
            showLoading = isLoading
        )
    }
}
