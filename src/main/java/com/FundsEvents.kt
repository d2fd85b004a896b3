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
/** The tab's analytics actions below: the reducer's no-op branch leaves the state as it is. */
interface FundsIdleAction : FundsAction
object FundsSkipAction : FundsAction
object FundsNoopAction : FundsAction
object FundsDismissAction : FundsAction

/** Payload of FundsAction.Data: BalanceSummaryHandler's FundsUiState.Summary. */
interface FundsPayload

/** Cause carried by FundsAction.Failure; nothing builds one yet. */
interface FundsError

// The tab's analytics actions (FundsAnalyticsHandler tracks them; the reducer changes nothing for them: FundsIdleAction).
/** The Funds tab came on screen (FundsDestination); the reducer's no-op EmptyEvent. */
object FundsScreenShown : FundsAction
object InfoDialogShown : FundsIdleAction
object DepositButtonTapped : FundsIdleAction
class ExpiredBonusShown(@JvmField val dateExpiration: String) : FundsIdleAction
object BonusBannerShown : FundsIdleAction
object BonusAlertShown : FundsIdleAction
