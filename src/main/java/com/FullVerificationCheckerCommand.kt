package com

/** The full verification checker's commands (TransitionReducer). */
sealed interface FullVerificationCheckerCommand

/** The checker is dismissed or closed. */
data object CloseScreenCommand : FullVerificationCheckerCommand

/** Leaving while a restriction message holds the review: the exit is confirmed first. */
data object ConfirmExitCommand : FullVerificationCheckerCommand
