/*
 * Lays out the express verification screen as a Scaffold whose top bar and body both render from
 * the same state. User actions go to onAction, and the body gets the Scaffold padding so it stays
 * clear of the top bar.
 */
package com.dorledor.verification.express

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.EventHandler2
import com.ExpressVerificationContent
import com.NameAndBirthDateMessage as ExpressVerificationEvent
import com.NameAndBirthDateState
import com.ExpressVerificationTopBar
import com.appColors

@Composable
fun ExpressVerificationScreen(
    state: NameAndBirthDateState,
    onAction: EventHandler2<ExpressVerificationEvent>,
) {
    Scaffold(
        topBar = { ExpressVerificationTopBar(state) },
        containerColor = appColors().background,
    ) { padding ->
        ExpressVerificationContent(state, onAction, padding)
    }
}
