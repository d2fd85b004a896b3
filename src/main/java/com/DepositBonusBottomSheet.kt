/*
 * Renders the scrollable body of a deposit bonus sheet from two flags and three callbacks, and
 * holds no state of its own. hasVerifiedDeposits chooses the title, the description, whether the
 * limitations list appears, and which label and callback the bottom button gets. deposited
 * separately chooses between a list of benefit rows and a boxed list of bonus amounts. Because the
 * two flags are read independently, all four combinations render; for example, deposited true with
 * hasVerifiedDeposits false shows the benefit rows under the unlock title. The terms link appears
 * in every case and is wired to onReadTermsClicked through a TextLink.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pellaza.pa.markets.R

/**
 * A stateless holder; Content must be called from a composable context because it uses
 * stringResource and rememberScrollState.
 */
object DepositBonusBottomSheet {
    /**
     * None of the callbacks is invoked here, only passed on, and in each composition exactly one
     * of onDepositClicked and onSeeBonusVerificationClicked reaches the button.
     */
    @Composable
    fun Content(
        deposited: Boolean,
        hasVerifiedDeposits: Boolean,
        onReadTermsClicked: () -> Unit,
        onDepositClicked: () -> Unit,
        onSeeBonusVerificationClicked: () -> Unit
    ) {
        // Padding is applied after verticalScroll, so the 16dp side insets belong to the scrolled
        // content, and rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 16.dp
                )
        ) {
            // Sets a 32dp gap above the title.
            Spacer(modifier = Modifier.height(32.dp))
            // Title
            Text(
                modifier = Modifier.padding(end = 48.dp),
                text = stringResource(
                    if (hasVerifiedDeposits) {
                        // Verified deposits get the deposit-bonus title, and anyone else gets the
                        // unlock-bonus title.
                        R.string.app_deposit_bonus_bottomsheet_title
                    } else {
                        R.string.app_unlock_bonus_bottomsheet_title
                    }
                ),
                style = AppTheme.typography.subtitle,
            )
            // Description
            Spacer(modifier = Modifier.height(8.dp))
            // The description follows the same flag as the title, so the two always come from the
            // same pair of resources.
            Text(
                text = stringResource(
                    if (hasVerifiedDeposits) {
                        R.string.app_deposit_bonus_bottomsheet_description
                    } else {
                        R.string.app_unlock_bonus_bottomsheet_description
                    }
                ),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )
            // Bonus benefits or bonus amounts
            Spacer(modifier = Modifier.height(8.dp))
            // deposited does not depend on hasVerifiedDeposits; when it is true, three benefit
            // rows are shown with 8dp between them.
            if (deposited) {
                BonusBenefitItem(
                    resourceId = R.string.app_deposit_bonus_benefit_100_percent
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusBenefitItem(
                    resourceId = R.string.app_deposit_bonus_benefit_10_to_60_percent
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusBenefitItem(
                    resourceId = R.string.app_deposit_bonus_benefit_bonus_profits_withdrawal
                )
            } else {
                // Otherwise a single tinted box lists six bonus amount strings, named for 10 to 60
                // percent, 16dp apart; padding comes after background, so the tint also covers the
                // 16dp inner inset.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = AppTheme.colors.backgroundSecondary,
                            shape = AppShapes.medium
                        )
                        .padding(16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.app_bonus_amount_10_percent),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.app_bonus_amount_20_percent),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.app_bonus_amount_30_percent),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.app_bonus_amount_40_percent),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.app_bonus_amount_50_percent),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.app_bonus_amount_60_percent),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textSecondary
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Reuses the string of the third benefit row, but as plain secondary body text
                // rather than a BonusBenefitItem.
                Text(
                    text = stringResource(R.string.app_deposit_bonus_benefit_bonus_profits_withdrawal),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary
                )
            }
            // Sets a 20dp gap that separates the bonus section from either the limitations heading
            // or, when that heading is absent, the terms link.
            Spacer(modifier = Modifier.height(20.dp))
            // Limitations
            if (hasVerifiedDeposits) {
                // Limitations appear only for verified deposits, as a heading followed by six
                // BonusLimitItem rows spaced 8dp apart.
                Text(
                    modifier = Modifier.padding(end = 48.dp),
                    text = stringResource(R.string.app_deposit_bonus_bottomsheet_subtitle_limits),
                    style = AppTheme.typography.subtitle,
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusLimitItem(
                    resourceId = R.string.app_deposit_bonus_limit_cannot_withdraw
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusLimitItem(
                    resourceId = R.string.app_deposit_bonus_limit_maximum_per_deposit
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusLimitItem(
                    resourceId = R.string.app_deposit_bonus_limit_total_bonus_amount
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusLimitItem(
                    resourceId = R.string.app_deposit_bonus_limit_withdrawal_and_deduction
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusLimitItem(
                    resourceId = R.string.app_deposit_bonus_limit_expiration
                )
                Spacer(modifier = Modifier.height(8.dp))
                BonusLimitItem(
                    resourceId = R.string.app_deposit_bonus_limit_negative_equity
                )
                // This extra 16dp exists only when the limitations render, so without verified
                // deposits the link sits just 20dp below the bonus section.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Link
            val termsLink = stringResource(R.string.app_deposit_bonus_bottomsheet_terms_link)
            // The same termsLink string is substituted into the read-terms sentence and used as
            // the TextLink tag, so the tag always matches the text inserted into the sentence.
            LinkText(
                text = stringResource(
                    R.string.app_deposit_bonus_bottomsheet_read_terms,
                    termsLink
                ),
                annotationArguments = listOf(
                    TextLink(
                        tag = termsLink,
                        onClick = onReadTermsClicked
                    )
                ),
                spanStyle = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textSecondary
                )
            )
            // Sets a 23dp gap above the button, matching the gap below it.
            Spacer(modifier = Modifier.height(23.dp))
            // Button
            PrimaryButton(
                text =  stringResource(
                    if (hasVerifiedDeposits) {
                        R.string.app_funds_deposit_verb_button
                    } else {
                        R.string.app_get_verified_button
                    }
                ),
                onClick =  if (hasVerifiedDeposits) {
                    // Label and callback branch on the same flag, so the deposit label always
                    // pairs with onDepositClicked and the verification label with
                    // onSeeBonusVerificationClicked.
                    onDepositClicked
                } else {
                    onSeeBonusVerificationClicked
                },
                modifier = Modifier.fillMaxWidth()
            )
            // Sets 23dp of bottom spacing, which also scrolls with the content.
            Spacer(modifier = Modifier.height(23.dp))
        }
    }
}
