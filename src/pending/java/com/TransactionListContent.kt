/*
 * Emits the funds screen's list content into a ComposerScope as a fixed sequence of blocks. The
 * info section comes first, then an optional spacing-dependent block, a status-dependent block,
 * and finally the transaction content. Every block is built from the FundsUiState passed in, with
 * navigator, callbacks and actionHandler forwarded to the lambdas that draw it. For loaded content
 * it walks the items once, inserting a group header before each run of equal titles and keying
 * items by id, then appends a footer chosen by loadState.
 */
package com

import com.dorledor.funds.main.ActionButtonsLambda
import com.dorledor.funds.main.ContentBlockLambda
import com.dorledor.funds.main.DemoAddFundsLambda
import com.dorledor.funds.main.DemoResetLambda
import com.dorledor.funds.main.FooterLambda
import com.dorledor.funds.main.InfoSectionLambda
import com.dorledor.funds.main.ToggleLambda

class TransactionListContent(
    val state: FundsUiState,
    val navigator: EventHandler2,
    val callbacks: FundsPanelMode,
    val isVerified: Boolean,
    val actionHandler: FundsController
) : (ComposerScope) -> Unit {

    override fun invoke(scope: ComposerScope) {
        scope.compose(
            composable = ComposableBlock(
                currentKey = true,
                hash = 1532535453,
                composable = InfoSectionLambda(state, navigator, isVerified)
            )
        )

        val spacing = state.spacing

        when (spacing) {
            FundsUiState.FundsContentSpacing.Padded -> scope.compose(
                composable = ComposableBlock(true, -6063195, ActionButtonsLambda(state, navigator))
            )

            FundsUiState.FundsContentSpacing.Demo -> scope.compose(
                composable = ComposableBlock(true, 339218460, DemoAddFundsLambda(navigator))
            )
        }

        val transactions = state.content

        val fundsAction = state.fundsInfo.status

        // NeedsVerification shows only the reset block here; Available adds the toggle ahead of
        // the content block, and any other status shows just the content block.
        if (fundsAction == BonusStatus.NeedsVerification) {
            scope.compose(
                composable = ComposableBlock(true, -729684766, DemoResetLambda(navigator))
            )
        } else {
            if (fundsAction == BonusStatus.Available) {
                scope.compose(
                    composable = ComposableBlock(true, 106379454, ToggleLambda(state, navigator))
                )
            }
            scope.compose(
                nodeState = "bloomreach_block",
                composable = ComposableBlock(
                    currentKey = true,
                    hash = 723389305,
                    composable = ContentBlockLambda(
                        navigator = navigator,
                        actionHandler = actionHandler
                    )
                )
            )
        }

        // Hidden stops after the header blocks, adding no list or footer.
        when (transactions) {
            is FundsUiState.Content.Hidden -> return
            is FundsUiState.Content.Loaded -> {
                scope.compose(composable = FundsListItems.emptyState)
                // A header is emitted whenever an item's title differs from the previous one, so
                // items must arrive grouped: titles A, A, B, A give headers A, B, A. The id in the
                // header key keeps the repeated A distinct.
                var groupTitle = ""
                for (txn in transactions.items) {
                    val title = txn.title
                    val id = txn.id

                    if (title != groupTitle) {
                        groupTitle = txn.title
                        scope.compose(
                            nodeState = "groupTitle_${groupTitle}_$id",
                            nodeName = "transactionGroupTitle",
                            composable = ComposableBlock(
                                currentKey = true,
                                hash = 1933695185,
                                composable = GroupTitleLambda(groupTitle = groupTitle)
                            )
                        )
                    }

                    // Each item is keyed by its own transaction id.
                    scope.compose(
                        nodeState = id,
                        nodeName = "transactionItem",
                        composable = ComposableBlock(
                            currentKey = true,
                            hash = -2095671136,
                            composable = TransactionItemLambda(callbacks, txn, navigator)
                        )
                    )
                }

                // The footer after the items follows loadState: nothing when idle, a loading-more
                // block while loading, and the shared loadingItem for ErrorLocating.
                when (transactions.loadState) {
                    LoadState.Idle -> {}
                    LoadState.Loading -> scope.compose(
                        composable = ComposableBlock(true, -132662012, LoadingMoreLambda(navigator))
                    )

                    LoadState.ErrorLocating -> scope.compose(
                        nodeName = "loadingItem", composable = FundsListItems.loadingItem
                    )
                }
            }

            // Each remaining state replaces the list with a single block.
            FundsUiState.Content.Empty -> scope.compose(
                composable = ComposableBlock(true, 1818732422, FooterLambda(navigator))
            )

            FundsUiState.Content.Placeholder -> scope.compose(
                composable = FundsListItems.loadingState
            )

            FundsUiState.Content.Error -> scope.compose(
                composable = FundsListItems.placeholder
            )
        }
    }
}
