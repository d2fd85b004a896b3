/*
 * Suspending call asking the repository's account restorer to restore the archived account.
 */
package com

class RestoreArchivedAccountCoroutine(
    val manager: ProcessingAccountsRepository,
) {

    suspend operator fun invoke() {
        manager.accountRestorer.restoreArchivedAccount()
    }
}
