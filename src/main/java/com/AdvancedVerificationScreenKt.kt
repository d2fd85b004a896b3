/*
 * Renders one step of a multi-step document verification flow from an AdvancedVerificationState
 * and reports every user action as a VerificationState event through the onEvent callback.
 * AdvancedVerificationScreen puts BottomSheetHost in the Scaffold top bar and
 * AdvancedVerificationContent in the body. The content shows the step's instructions, example
 * photos, attached documents and the action buttons. It keeps no state of its own, so what it
 * shows changes only when the caller passes a new state. The only local state is the
 * exit-confirmation sheet flag in BottomSheetHost, which also decides what a back press does.
 */
package com

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.dorledor.verification.full.advanced.mvu.AdvancedVerificationState
import com.dorledor.verification.full.advanced.mvu.VerificationState

/**
 * The top bar gets onEvent wrapped in EventHandler2, because BottomSheetHost takes that type and
 * calls accept on it. The body gets the plain lambda.
 */
@Composable
fun AdvancedVerificationScreen(
    state: AdvancedVerificationState,
    onEvent: (VerificationState) -> Unit
) {
    // The body is padded by the Scaffold's paddingValues so the content starts below the title and
    // sheet host in the top bar.
    Scaffold(
        topBar = {
            BottomSheetHost(
                state = state,
                onEvent = EventHandler2(onEvent)
            )
        },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            AdvancedVerificationContent(
                state = state,
                onEvent = onEvent
            )
        }
    }
}

/**
 * A weighted, scrollable column takes all the height the buttons below it leave free. The primary
 * button, the optional back button and the bottom spacer stay outside the scroll area, so they
 * remain visible however long the instructions get.
 */
@Composable
fun AdvancedVerificationContent(
    state: AdvancedVerificationState,
    onEvent: (VerificationState) -> Unit
) {
    Column {
        val documents = state.verificationDocsUris
        val currentStep = state.currentStep
        val stepsCount = state.stepsCount

        // weight(1f) lets this column grow only into the space left after the buttons are
        // measured. Without it the scrolling column would push the buttons off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            // The alert is drawn only for a non-empty string. Its extra 24dp gap is added only
            // when the step counter follows it, so a single-step flow gets no doubled spacing.
            if (state.alert.isNotEmpty()) {
                LabelledField(
                    text = state.alert,
                    modifier = Modifier.padding(16.dp),
                    textColorStyle = LabelledFieldStyle(
                        textColor = AppTheme.colors.contentAlert,
                        pointerIcon = iconOf(AlertIcons.Default)
                    )
                )
                if (stepsCount > 1)
                    Spacer(modifier = Modifier.height(24.dp))
            }

            // The step counter appears only when there is more than one step, formatted with
            // currentStep and stepsCount (for example 2 and 3). A single-step flow gets a 10dp
            // spacer in its place.
            if (stepsCount > 1) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(
                        R.string.app_verification_steps,
                        currentStep,
                        stepsCount
                    ),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.body
                )

                Spacer(modifier = Modifier.height(8.dp))
            } else {
                Spacer(modifier = Modifier.height(10.dp))
            }

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = state.stepTitle,
                style = AppTheme.typography.headline
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.app_proof_of_identity_screen_upload_photo_subtitle),
                style = AppTheme.typography.body
            )

            // The valid-documents entry and its sheet state exist only while validDocuments has at
            // least one item.
            if (!state.validDocuments.isEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))

                val documentsSheetState = rememberInfoBottomSheetState(
                    stringResource(R.string.app_por_list_of_valid_documents_bottomsheet_title),
                    stringResource(R.string.app_general_got_it_button),
                    text = buildAnnotatedString {
                        append(stringResource(R.string.app_por_list_of_valid_documents_bottomsheet_date_requirement))
                        withBulletList {
                            state.validDocuments.forEach { document ->
                                withBulletListItem {
                                    append(document)
                                }
                            }
                        }
                    }
                )

                SettingsItem(
                    title = stringResource(R.string.app_por_list_of_valid_documents_bottomsheet_title),
                    onClick = { documentsSheetState.show() },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The correct example and the incorrect example sit side by side, each in a fixed
            // 140dp column with a 140x116dp bordered frame and a status line below it.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                Column(
                    modifier = Modifier.width(140.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .width(140.dp)
                            .height(116.dp)
                            .border(
                                1.dp,
                                AppTheme.colors.border,
                                RoundedCornerShape(8.dp)
                            )
                    ) {
                        Icon(
                            modifier = Modifier.align(Alignment.Center),
                            painter = painterResource(state.stepCorrectImage),
                            tint = AppTheme.colors.contentPrimary,
                            contentDescription = null
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    StatusItem(
                        icon = R.drawable.ic_advanced_verification_check_success,
                        description = stringResource(R.string.app_proof_of_identity_screen_good_photo_description),
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                Column(
                    modifier = Modifier.width(140.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .width(140.dp)
                            .height(116.dp)
                            .border(
                                1.dp,
                                AppTheme.colors.border,
                                RoundedCornerShape(8.dp)
                            )
                    ) {
                        // Only the incorrect example gets an explicit 88x76dp size; the correct
                        // one keeps its painter's size. Its tint switches to contentPrimary when
                        // the theme's isPrivacy flag is set, and uses Accent otherwise.
                        Icon(
                            modifier = Modifier
                                .width(88.dp)
                                .height(76.dp)
                                .align(Alignment.Center),
                            painter = painterResource(state.stepIncorrectImage),
                            tint = if (AppTheme.colors.isPrivacy) AppTheme.colors.contentPrimary else Accent,
                            contentDescription = null
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    StatusItem(
                        icon = R.drawable.ic_advanced_verification_check_fail,
                        description = stringResource(R.string.app_proof_of_identity_screen_bad_photo_description),
                    )
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = state.stepDescription,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The document chips scroll sideways, so any number of attached documents fits on one
            // line.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(start = 16.dp)
            ) {
                // The add button shows only while fewer than three documents are attached. With
                // two documents it is still shown; with three it disappears and only remove chips
                // remain.
                if (documents.size < 3) {
                    AddDocumentButton(onClick = { onEvent(VerificationState.AddDocument) })
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // The list is drawn reversed, so the last entry of verificationDocsUris appears
                // first, right after the add button. Each chip sends RemoveDocument carrying its
                // own item.
                documents.reversed().forEach { item ->
                    RemoveOptionButton(item, null, null) {
                        onEvent(VerificationState.RemoveDocument(item))
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The two notes pass 10 and 0.5 as format arguments to their strings.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.app_verification_file_description_jpg, 10),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption
            )

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.app_verification_file_description_pdf, 0.5),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Loading takes priority over enabled. With showVerifyButtonLoading true the button shows
        // Loading even with no documents. With it false, one document gives Enabled and none gives
        // Disabled.
        val buttonEnabled = documents.isNotEmpty()
        val buttonLoading = state.showVerifyButtonLoading

        // The label changes to the request-verification text only on the last step (currentStep
        // equal to stepsCount). The click always sends Verify, so the state holder decides whether
        // to advance or submit.
        LoadingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(
                if (currentStep == stepsCount) R.string.app_proof_of_identity_screen_request_verification_button
                else R.string.app_verification_continue_button
            ),
            onClick = { onEvent(VerificationState.Verify) },
            state = if (buttonLoading) ButtonState.Loading
            else if (buttonEnabled) ButtonState.Enabled
            else ButtonState.Disabled
        )

        // The back button exists only after the first step. It sends Back and uses contentPrimary
        // as its background with contentOnPrimary text.
        if (currentStep > 1) {
            Spacer(modifier = Modifier.height(16.dp))

            LoadingButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                text = stringResource(
                    R.string.app_country_screen_go_back_button
                ),
                onClick = { onEvent(VerificationState.Back) },
                buttonColors = ButtonColors(
                    textColor = AppTheme.colors.contentOnPrimary,
                    background = AppTheme.colors.contentPrimary
                )
            )
        }

        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Emits an image, a spacer and a text with no layout of its own. They stack vertically only
 * because both callers place StatusItem inside a Column.
 */
@Composable
fun StatusItem(
    icon: Int,
    description: String
) {
    Image(
        painter = painterResource(icon),
        contentDescription = null
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = description,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.contentPrimary
    )
}

/**
 * Shows the flow title and owns the exit-confirmation sheet. The sheet's visibility lives only in
 * this composable's remembered flag, not in AdvancedVerificationState.
 */
@Composable
fun BottomSheetHost(
    state: AdvancedVerificationState,
    onEvent: EventHandler2<VerificationState>
) {
    TitleWithContent(
        title = state.title
    )

    var showBottomSheet by remember { mutableStateOf(false) }
    // onFinished clears the flag so that the next back press can open the sheet again.
    ModalSheet(
        visible = showBottomSheet,
        onFinished = {
            showBottomSheet = false
        }
    ) {
        // Cancel only hides the sheet. Confirm sends Dismiss and leaves the flag set, so closing
        // the screen is up to the event's receiver.
        ExitConfirmation(
            onCancel = { showBottomSheet = false },
            onConfirm = { onEvent.accept(VerificationState.Dismiss) }
        )
    }

    // Back press opens the exit confirmation sheet, or confirms the exit while it is shown
    BackHandler {
        if (showBottomSheet) {
            onEvent.accept(VerificationState.Dismiss)
        } else {
            showBottomSheet = true
        }
    }
}
