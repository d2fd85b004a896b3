package com

// The Funds tab's screen events that its reducer (StateReducer) tells apart by type.
object DismissEvent : FundsAction
object ExpandEvent : FundsAction
object DetailsEvent : FundsAction
object HistoryEvent : FundsAction
object InfoEvent : FundsAction
object TermsEvent : FundsAction
object EmptyEvent : FundsAction
class MessageEvent(@JvmField val message: String) : FundsAction
object ClearEvent : FundsAction
object FundsIdleAction : FundsAction
object FundsSkipAction : FundsAction
object FundsNoopAction : FundsAction
object FundsDismissAction : FundsAction

/** Payload of FundsAction.Data; nothing builds one yet. */
interface FundsPayload

/** Cause carried by FundsAction.Failure; nothing builds one yet. */
interface FundsError
