package com

/**
 * What the view-model component hands the Funds tab's handlers as their last argument (BalanceCheckHandler's
 * clock; ServiceFactory's graph.s()). No first-commit line calls a member of it, so it has none.
 */
interface ClockProvider
