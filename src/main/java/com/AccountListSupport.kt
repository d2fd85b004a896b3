package com

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/** The partner badge of each account, by account id (the account list's command handler keeps them). */
typealias ResultCreated = Map<Long, String>

/** No badges yet. */
val EmptyValue: ResultCreated = emptyMap()

/** One answer of the accounts load (HandleGetAccountsDataCoroutine): the event it sends the store. */
data class AccountsDataResult(val event: AccountsActionScope)

/** The account holder's name, as the account list's handler answers DefaultOptions. */
interface LoadedDataScope : AccountsActionScope {
    data class AccountNameReceived(val name: String) : LoadedDataScope
}

/** A flow of [value] alone. */
fun <T> SingleValueFlow(value: T): Flow<T> = flowOf(value)

/** Sets the value when it is [expected] (null: whatever it is). */
fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}

/** The loaded accounts now (none before the first load). */
fun <T> StateFlow<List<T>?>.valueProvider(): List<T> = value.orEmpty()

/**
 * The account cards for [primary] and [accounts] with the partner [labels] (ListAccountsCoroutine, first
 * commit, maps them; it never suspends).
 */
suspend fun ListAccountsCoroutine.map(primary: Account, accounts: List<Account>?, labels: ResultCreated): AccountsActionScope =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        invoke(primary, accounts.orEmpty(), labels, continuation)
    } as AccountsActionScope

/** The message to show for a failed call (the server's message when it sent one). */
fun Throwable.toErrorMessage(): String = ErrorMessages.messageOf(this)
