/*
 * Models a verification screen as either no warning at all or an optional warning with full and
 * express verification cards.
 */
package com

sealed interface VerificationState {

    object NoWarning : VerificationState

    data class Data(
        val warningMessage: String?,
        val isWarningNeutral: Boolean,
        val fullVerificationCard: CardData,
        val expressVerificationCard: CardData
    ) : VerificationState

    data class CardData(
        val title: String,
        val footerTitle: String,
        val description: List<String>
    )
}
