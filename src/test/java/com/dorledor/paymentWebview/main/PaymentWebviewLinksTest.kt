package com.dorledor.paymentWebview.main

import android.net.Uri
import com.NavigationState
import com.ScreenTracer
import com.dorledor.features.livechat.ChatDestination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.navController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payment page's app links (PaymentWebviewViewModel.handleDeeplinks through the first commit's
 * PaymentWebviewUriHandler): navigate://deposit turns the open withdrawal form into the deposit one,
 * navigate://support opens the chat over it, and other links load in the page.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWebviewLinksTest {
    @Test
    fun navigateLinksSwitchTheFormOrOpenTheChat() {
        val navigation = NavigationState()
        navigation.regularNavController = navController<RegularDestination>(PaymentWebviewDestination(false, null))
        val viewModel = PaymentWebviewViewModel(lazy { navigation }, navigation, ScreenTracer())

        assertTrue(viewModel.handleDeeplinks(Uri.parse("navigate://deposit")))
        val form = navigation.controller.backstack.entries.single().destination as PaymentWebviewDestination
        assertTrue(form.isDeposit)

        assertTrue(viewModel.handleDeeplinks(Uri.parse("navigate://support")))
        assertTrue(navigation.controller.backstack.entries.last().destination is ChatDestination)
        assertEquals(2, navigation.controller.backstack.entries.size)

        assertFalse(viewModel.handleDeeplinks(Uri.parse("https://pay.test/billing/deposit")))
    }
}
