/*
 * Builder that marks a PlaybackControlMessage as a pause, resume, start or stop request. Each
 * request method calls copyOnWrite before it changes instance. instance must be a
 * PlaybackControlMessage, or the cast throws ClassCastException.
 */
package com;

public final class PlaybackControlSender extends ProtoBuilderBase implements ProtoMessageInfo {
    // No default message is available, so this constructor always fails.
    public PlaybackControlSender() {
        super(null);
        throw null;
    }

    public PlaybackControlSender(ProtoBase builder) {
        super(builder);
    }

    /**
     * All four request methods keep this order: copyOnWrite first, then the mark on the message.
     */
    public final void requestPause() {
        copyOnWrite();
        PlaybackControlMessage.markPause((PlaybackControlMessage) instance);
    }

    public final void requestResume() {
        copyOnWrite();
        PlaybackControlMessage.markResume((PlaybackControlMessage) instance);
    }

    public final void requestStart() {
        copyOnWrite();
        PlaybackControlMessage.markStart((PlaybackControlMessage) instance);
    }

    public final void requestStop() {
        copyOnWrite();
        PlaybackControlMessage.markStop((PlaybackControlMessage) instance);
    }
}
