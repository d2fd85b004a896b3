package com

// The Funds tab's screen events that its reducer (StateReducer) tells apart by type.
object DismissEvent : FundsAction
object ExpandEvent : FundsAction
object DetailsEvent : FundsAction
object HistoryEvent : FundsAction
object InfoEvent : FundsAction
object TermsEvent : FundsAction
class MessageEvent(@JvmField val message: String) : FundsAction
object ClearEvent : FundsAction
object FundsIdleAction : FundsAction
object FundsSkipAction : FundsAction
object FundsNoopAction : FundsAction
object FundsDismissAction : FundsAction

/** Payload of FundsAction.Data: BalanceSummaryHandler's FundsUiState.Summary. */
interface FundsPayload

/** Cause carried by FundsAction.Failure; nothing builds one yet. */
interface FundsError

// The tab's analytics actions (FundsAnalyticsHandler tracks them; the reducer changes nothing for them).
/** The Funds tab came on screen (FundsDestination); the reducer's no-op EmptyEvent. */
object FundsScreenShown : FundsAction
object InfoDialogShown : FundsAction
object DepositButtonTapped : FundsAction
class ExpiredBonusShown(@JvmField val dateExpiration: String) : FundsAction
object BonusBannerShown : FundsAction
object BonusAlertShown : FundsAction
