/*
 * Renders the card verification screen for whichever state it holds. Data is passed with the
 * actions and the given dimensions to the screen component's data composable, loading shows an
 * overlay, and error shows error content centered in a full-size box whose click handler is built
 * from the actions and label.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorledor.cardVerification.main.CardVerificationScreenComponent
import com.dorledor.cardVerification.main.mvu.CardVerificationState

class CardVerificationContent(
    val state: CardVerificationState,
    val actions: CardVerificationScreenComponent.Actions,
    val label: String
) : ComposableContentFunction<A42> {

    @Composable
    override fun invoke(dimensions: A42) {
        when (state) {
            is CardVerificationState.Data -> {
                CardVerificationScreenComponent.CardVerificationDataContent(
                    state,
                    actions,
                    dimensions
                )
            }
            CardVerificationState.Loading -> {
                LoadingOverlay()
            }
            CardVerificationState.Error -> {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The handler is remembered with actions and label as keys, so ErrorCreator is
                    // rebuilt only when either changes and onClick stays the same object across
                    // recompositions.
                    ErrorContent(
                        modifier = Modifier.align(Alignment.Center),
                        onClick = remember(actions, label) { ErrorCreator(actions, label) }
                    )
                }
            }
        }
    }
}
