/*
 * Bridges input collection into a ProgressChannel. The listener field forwards progress values
 * into that same channel.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class InputFlowCollector implements InputFlowProvider {
    public final ProgressChannel<Object> $flowSink;
    @NotNull
    public final ProgressForwarder listener;

    public InputFlowCollector(ProgressChannel<Object> progressChannel) {
        this.$flowSink = progressChannel;
        this.listener = new ProgressForwarder(progressChannel);
    }

    @Override
    public final Object collectInput(@NotNull InputCollector inputCollector, @NotNull DragEventsListener dragEventsListener) {
        InputCollectBlock inputCollectBlock;
        InputSource inputSource = InputSource.UserInput;
        inputCollectBlock = new InputCollectBlock(inputCollector, this, null);
        Object result = this.$flowSink.runInput(inputSource, inputCollectBlock, dragEventsListener);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
