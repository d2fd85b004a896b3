/*
 * Suspends on a command by passing it to handleSuspending with false.
 */
package com

public suspend fun ConfirmEmailCommandHandler.handleCommand(
    command: PV0,
) {
    handleSuspending(command, false)
}
