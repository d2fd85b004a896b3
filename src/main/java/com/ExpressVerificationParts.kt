package com

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorledor.verification.express.ConsumerAdapter

/** The express form's top bar: the form's title, and back (handed to the screen's back handling). */
@Composable
fun ExpressVerificationTopBar(state: NameAndBirthDateState) {
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    TopBar(
        title = (state as? NameAndBirthDateState.NameAndBirthDate)?.title.orEmpty(),
        onBackClicked = { back?.onBackPressed() },
    )
}

/** The express form's body (expressVerificationContent) below the top bar's [padding]. */
@Composable
fun ExpressVerificationContent(
    state: NameAndBirthDateState,
    onAction: EventHandler2<NameAndBirthDateMessage>,
    padding: PaddingValues,
) {
    val listener = remember(onAction) { ConsumerAdapter(onAction) }
    expressVerificationContent(state, listener)(padding)
}
