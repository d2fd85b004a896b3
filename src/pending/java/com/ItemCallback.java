/*
 * Forwards the stored index to a Player.Observer through onDeviceVolumeChanged. One instance is
 * created for each host EditorState and index.
 */
package com;

public final class ItemCallback implements JsonFieldAdapter.Callback {
    public final EditorState state;
    public final int index;

    public ItemCallback(EditorState host, int index) {
        this.state = host;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Observer observer = (Player.Observer) obj;
        StateSnapshot snapshot = state.snapshot;
        observer.onDeviceVolumeChanged(index);
    }
}
