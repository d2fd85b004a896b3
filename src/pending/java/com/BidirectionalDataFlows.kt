/*
 * Pairs an InteractionFlow of inputs with a shared flow of connection states carrying outputs.
 */
package com

data class BidirectionalDataFlows<Input, Output>(
    val input: InteractionFlow<Input>,
    val output: SharedFlow<ConnectionState<Output>>
)
