package com

/**
 * State of the Funds tab: the account kind, the transaction list and its paging. The fields are the
 * ones the tab's reducer (StateReducer) and screen (TransactionListContent, SharedViewModel) read.
 */
data class FundsUiState(
    @JvmField val spacing: FundsContentSpacing = FundsContentSpacing.Padded,
    @JvmField val content: Content = Content.Loading,
    // While set, a refresh (FundsAction.Reset) asks for no load.
    @JvmField val isLocked: Boolean = false,
) {
    /** Regular accounts get the action buttons, demo ones the add-funds block. */
    enum class FundsContentSpacing { Padded, Demo }

    /** One row of the transaction history. */
    data class Transaction(
        @JvmField val id: Long,
        @JvmField val title: String,
        @JvmField val timestamp: Long?,
    )

    sealed interface Content {
        object Idle : Content
        object Loading : Content
        object Empty : Content
        object Hidden : Content
        object Error : Content

        /**
         * The pages loaded so far; status tells whether a next page is loading, failed or there is
         * none, hasMore whether the list may ask for one.
         */
        data class Loaded(
            @JvmField val items: List<Transaction>,
            @JvmField val status: Status,
            @JvmField val hasMore: Boolean,
            @JvmField val page: Int,
        ) : Content {
            enum class Status { No, Loading, Error }
        }
    }
}
