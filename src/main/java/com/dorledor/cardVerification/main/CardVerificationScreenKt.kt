/*
 * Renders the card verification screen. The Scaffold's top bar pops navigation, and its body
 * switches on the state to show a loader, an error panel with retry, or the data content. The data
 * content has a scrolling column with the title, the instructions, the card preview, the rule
 * bullets and the document tiles. A bottom-aligned box draws over that column and holds the
 * request button. Every user action is sent through the handler as a message, and the screen holds
 * no state of its own beyond scroll positions and remembered callbacks.
 */
package com.dorledor.cardVerification.main

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ActionHandler
import com.AddDocumentTile
import com.AppTheme
import com.BasicLoader
import com.DocumentTile
import com.ErrorPanel
import com.LoadingButton
import com.NoOpCardVerificationMessage
import com.PickDocumentMessage
import com.RemoveDocumentMessage
import com.TopBar
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import com.dorledor.cardVerification.main.mvu.CardVerificationAction as CardVerificationEvent
import com.dorledor.cardVerification.main.mvu.CardVerificationState
import dev.olshevski.navigation.reimagined.pop

/**
 * The Data branch passes dispatch straight through as the handler, which type-checks because
 * Function1Wrapper is an ActionHandler of Any? and so accepts any event or message value.
 */
@Composable
fun CardVerificationScreen(
    state: CardVerificationState, dispatch: Function1Wrapper, cardToVerify: String?,
) {
    // The top bar's back action pops the back stack through this controller.
    val navController = Navigation.navController()
    Scaffold(
        topBar = { TopBar(title = "", onBackClicked = { navController.pop() }) },
        containerColor = AppTheme.colors.background,
    ) { padding ->
        when (state) {
            is CardVerificationState.Data -> CardVerificationDataContent(state, dispatch, padding)
            CardVerificationState.Loading -> BasicLoader(Modifier.padding(padding))
            // The card couldn't be loaded: a retry starts over with the card the screen was opened with.
            CardVerificationState.Error -> ErrorPanel(
                modifier = Modifier.padding(padding),
                tryAgain = { dispatch.handle(CardVerificationEvent.Started(cardToVerify)) },
            )
        }
    }
}

@Composable
fun CardVerificationDataContent(
    data: CardVerificationState.Data, handler: ActionHandler<in CardVerificationEvent>, modifier: PaddingValues,
) {
        val cardToVerify = data.cardToVerify
        val uris = data.uris
        // Only card numbers with at least four characters show their last four digits
        val lastDigits = if (cardToVerify.length >= 4) cardToVerify.takeLast(4) else null
        // Example: a cardToVerify of "4111222233334444" gives "4444", while "123" gives null, and
        // the title is then formatted with an empty string.
        val digits = lastDigits ?: ""
        val baseModifier = Modifier
        // The Scaffold padding comes first, then scrolling, then 16dp of inner padding, so the
        // 16dp scrolls with the content instead of staying fixed.
        Column(
            baseModifier.padding(modifier).verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
        val title = stringResource(R.string.app_confirm_bank_card_screen_title, digits)
        Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        // The gaps are Floats converted to dp at each Spacer, and are reused several times below.
        val largeGap = 32f
        Spacer(baseModifier.height(largeGap.dp))
        Text(
            stringResource(R.string.app_confirm_bank_card_screen_description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        val mediumGap = 20f
        Spacer(baseModifier.height(mediumGap.dp))
        // Card preview is always laid out left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The Box sizes to the 154x132 template image, and the number is right-aligned inside
            // it with 26dp of end padding.
            Box {
                Image(
                    painterResource(R.drawable.ic_card_template),
                    contentDescription = null,
                    modifier = baseModifier.size(154.dp, 132.dp),
                )
                Text(
                    data.cardToVerify,
                    baseModifier.padding(0.dp, 0.dp, 26.dp, 0.dp).align(Alignment.CenterEnd),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    style = AppTheme.typography.body,
                )
            }
        }
        Spacer(baseModifier.height(mediumGap.dp))
        val smallGap = 12f
        // A spacer is added only before items after the first, so the list has no leading gap; the
        // trailing gap is the spacer that follows the loop.
        listOf(
            R.string.app_card_verification_digits,
            R.string.app_card_verification_expiration_date,
            R.string.app_card_verification_cardholder_name,
            R.string.app_card_verification_cardholder_signature,
        ).forEachIndexed { index, rule ->
            if (index > 0) Spacer(baseModifier.height(smallGap.dp))
            Text("\u2022 " + stringResource(rule), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
        Spacer(baseModifier.height(smallGap.dp))
        Text(
            stringResource(R.string.app_card_verification_security_disclaimer_cvc),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        Spacer(baseModifier.height(largeGap.dp))
        Row(baseModifier.horizontalScroll(rememberScrollState())) {
            // While fewer than two uris are present, the add tile leads the row; with two or more,
            // only the document tiles show.
            if (uris.size < 2) {
                // Keyed on the handler, the lambda is rebuilt only when the handler changes.
                // Function1Wrapper compares its wrapped delegates, so a new wrapper around the
                // same function keeps the cached lambda.
                val onAddFile = remember(handler) { { handler.handle(PickDocumentMessage) } }
                AddDocumentTile(onAddFile)
                Spacer(baseModifier.width(4.dp))
            }
            // Each tile's remove callback captures its own uri.
            for (uri in uris.toList<Uri>()) {
                // Keying on both handler and uri means a tile whose uri changes gets a new
                // callback rather than one that removes the old uri.
                val onRemoveFile = remember(handler, uri) { { handler.handle(RemoveDocumentMessage(uri)) } }
                DocumentTile(uri, onRemoveFile)
                Spacer(baseModifier.width(4.dp))
            }
        }
        Spacer(baseModifier.height(smallGap.dp))
        // The description is formatted with the fixed argument 5, not with a value from state.
        val fileDescription = stringResource(R.string.app_card_verification_file_description, 5)
        Text(fileDescription, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        // Room for the bottom button area, so the last text isn't hidden under it.
        Spacer(baseModifier.height(76.dp))
        }
        // This Box is a sibling of the Column and is drawn after it, so it overlaps the scrolled
        // content. That is why it applies the Scaffold padding again.
        Box(Modifier.fillMaxSize().padding(modifier)) {
            // The opaque background hides the text that scrolls beneath the button area.
            Box(
                Modifier.fillMaxWidth().background(AppTheme.colors.background, RectangleShape)
                    .align(Alignment.BottomCenter),
            ) {
                val onRequestVerification = remember(handler) { { handler.handle(NoOpCardVerificationMessage.INSTANCE) } }
                // The button's status comes from state, and its 20dp padding matches mediumGap.
                LoadingButton(
                    stringResource(R.string.app_proof_of_identity_screen_request_verification_button),
                    onRequestVerification,
                    baseModifier.padding(mediumGapDp).fillMaxWidth(),
                    buttonStatus = data.buttonStatus,
                )
            }
        }
}

/**
 * This is the same 20 as mediumGap, kept as a Dp value for the button padding.
 */
private val mediumGapDp = 20.dp
