/*
 * Renders the promo code dialog body as one vertical Compose column driven entirely by
 * PromoCodeUiState. The column shows the title, the code and its description, the "how it works"
 * steps, a terms link, an optional verification notice, and the deposit and delete buttons. Every
 * user action leaves the screen only as a PromoCodeEvent passed to the consumer. The state decides
 * the texts, whether the notice appears and which button shows a loading spinner.
 */
package com.dorledor.feature.depositBonus.dialogs.promoCode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AppIcons
import com.AppText
import com.AppTheme
import com.ActionHandler as EventConsumer
import com.InformerStyle
import com.LinkedText
import com.LoadingButton
import com.LoadingButtonDefaults
import com.MessageText
import com.PromoCodeStep
import com.PromoCodeUiState
import com.TextLink
import com.chevronRight16
import com.pellaza.pa.markets.R
import com.rememberConfirmationBottomSheet

@Composable
fun PromoCodeDialogContent(state: PromoCodeUiState, onClick: EventConsumer<PromoCodeEvent>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.size(32.dp))
        AppText(
            text = state.title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
        )
        Spacer(Modifier.size(4.dp))
        Row {
            // Background comes before padding in the modifier chain, so the tinted rounded
            // rectangle also covers the 8dp horizontal padding around the code.
            AppText(
                text = state.promoCode,
                modifier = Modifier
                    .background(AppTheme.colors.surfaceSecondary, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp),
                color = AppTheme.colors.textAccent,
                style = AppTheme.typography.label,
            )
            Spacer(Modifier.size(8.dp))
            AppText(
                text = state.description,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
        Spacer(Modifier.size(20.dp))
        AppText(
            text = stringResource(R.string.app_how_promo_code_works_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Spacer(Modifier.size(8.dp))
        // Only this step is built from a formatted string, with state.activationValue substituted
        // into the resource; the others pass a plain resource id.
        PromoCodeStep(
            stringResource(R.string.app_how_promo_code_works_description_code_activation, state.activationValue)
        )
        Spacer(Modifier.size(8.dp))
        PromoCodeStep(R.string.app_how_promo_code_works_description_making_deposit)
        Spacer(Modifier.size(8.dp))
        PromoCodeStep(R.string.app_how_promo_code_works_description_verification)
        Spacer(Modifier.size(8.dp))
        PromoCodeStep(R.string.app_how_promo_code_works_description_used_once)
        Spacer(Modifier.size(8.dp))
        PromoCodeStep(R.string.app_how_promo_code_works_description_limits)
        Spacer(Modifier.size(20.dp))
        // The same termsLink string is used both inside the formatted sentence and as the TextLink
        // text, so the clickable span is the substituted part of terms.
        val termsLink = stringResource(R.string.app_deposit_bonus_bottomsheet_terms_link)
        val terms = stringResource(R.string.app_deposit_bonus_bottomsheet_read_terms, termsLink)
        LinkedText(
            text = terms,
            links = listOf(TextLink(termsLink) { onClick.accept(PromoCodeEvent.TermsClick) }),
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
        )
        // The spacer sits inside the condition, so a verified user sees no extra 8dp gap where the
        // notice would be.
        if (!state.verified) {
            Spacer(Modifier.size(8.dp))
            MessageText(
                text = stringResource(R.string.app_informer_text_pass_verification_to_get_bonus),
                style = InformerStyle(AppTheme.colors.attention, AppIcons.chevronRight16),
                buttonText = stringResource(R.string.app_get_verified_button),
                onButtonClick = { onClick.accept(PromoCodeEvent.VerifyClick) },
            )
        }
        Spacer(Modifier.size(23.dp))
        // The spinner depends only on state.isDepositLoading; the click handler here still emits
        // DepositClick while loading unless LoadingButton blocks it.
        LoadingButton(
            text = stringResource(R.string.app_funds_deposit_verb_button),
            onClick = { onClick.accept(PromoCodeEvent.DepositClick) },
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.isDepositLoading,
        )
        Spacer(Modifier.size(12.dp))
        // Deleting the promo code has to be confirmed in a bottom sheet first
        val deleteConfirmation = rememberConfirmationBottomSheet(
            title = stringResource(R.string.app_bottomsheet_delete_promo_code_title),
            confirmText = stringResource(R.string.app_delete_promo_code_button),
            cancelText = stringResource(R.string.app_general_button_cancel),
            onConfirm = { onClick.accept(PromoCodeEvent.DeleteConfirm) },
        )
        // A single tap reports DeleteClick and then opens the sheet. The removal itself is
        // requested only through DeleteConfirm, from the sheet's confirm action. isDeleteLoading
        // shows progress for that later request.
        LoadingButton(
            text = stringResource(R.string.app_delete_promo_code_button),
            onClick = {
                onClick.accept(PromoCodeEvent.DeleteClick)
                deleteConfirmation.show()
            },
            modifier = Modifier.fillMaxWidth(),
            colors = LoadingButtonDefaults.colors(
                containerColor = AppTheme.colors.buttonSecondary,
                contentColor = AppTheme.colors.textPrimary,
            ),
            isLoading = state.isDeleteLoading,
        )
        // The 23dp bottom spacer matches the one above the deposit button, keeping equal space
        // around the button pair.
        Spacer(Modifier.size(23.dp))
    }
}
