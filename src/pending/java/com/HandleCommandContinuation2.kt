/*
 * Turns the handler repository's processing-accounts state into a command result. A new async
 * request is started on the repository scope when stateJob is null or its finished result was
 * Error. Otherwise the job that is running or succeeded is awaited. An Error result sets the
 * dp_error tag, plus is_new_user when it applies, and yields Failed. A Success result yields a
 * Toast.
 */
package com

import com.pellaza.pa.markets.R

class HandleCommandContinuation2(private val handler: ProcessingAccountsCommandHandler) {
    suspend operator fun invoke(): CommandResult {
        val currentAlertClickHandler = handler.alertClickHandler
        val repository = handler.repository
        val currentJob = repository.stateJob
        // A new request is started when none exists yet or the previous one ended with an error
        if (currentJob == null ||
            (currentJob.isCompleted && currentJob.getCompleted() is ProcessingAccountsRepository.Error)
        ) {
            if (repository.stateJob == null) {
                AppLogger.log(3, null, null) { "Processing accounts request was not started yet" }
            }
            // A retry after an Error passes that Error's error value on to requestState; a first
            // request passes false.
            val previousError = repository.stateJob?.getCompleted() as? ProcessingAccountsRepository.Error
            val error = previousError?.error ?: false
            repository.stateJob = repository.scope.async { repository.requestState(error) }
        }
        // stateJob lives on the repository, so a job still in flight or already successful is
        // reused rather than requested again.
        val currentState = requireNotNull(repository.stateJob).await()
        return when (currentState) {
            is ProcessingAccountsRepository.Error -> {
                val tagger = currentAlertClickHandler.tagger
                // With no tagger attached yet, tags are stored in pendingTags instead of being set
                // directly.
                if (tagger == null) {
                    currentAlertClickHandler.pendingTags["dp_error"] = "true"
                } else {
                    tagger.setTag("dp_error", "true")
                }
                if (currentState.isNewUser) {
                    val newUserTagger = currentAlertClickHandler.tagger
                    if (newUserTagger == null) {
                        currentAlertClickHandler.pendingTags["is_new_user"] = "true"
                    } else {
                        newUserTagger.setTag("is_new_user", "true")
                    }
                }
                CommandResult.Failed(currentState.error)
            }
            is ProcessingAccountsRepository.Success -> {
                if (currentState.isNewUser) {
                    val tagger = currentAlertClickHandler.tagger
                    if (tagger == null) {
                        currentAlertClickHandler.pendingTags["is_new_user"] = "true"
                    } else {
                        tagger.setTag("is_new_user", "true")
                    }
                }
                // The toast text is present only when the previous primary account was archived;
                // otherwise the Toast carries null.
                CommandResult.Toast(
                    if (currentState.previousPrimaryAccountWasArchived) handler.context.getString(R.string.app_toast_primary_account_changed_previous_archived) else null
                )
            }
        }
    }
}
