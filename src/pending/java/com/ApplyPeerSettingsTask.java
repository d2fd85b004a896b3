/*
 * A queue task that merges settings received from a peer into a connection's current peer
 * settings. Holding the writer lock and then the connection lock, it builds the merged settings,
 * stores them on the connection, schedules a SettingsListenerTask on the settings queue, and
 * measures how far the initial window size moved. Still under the writer lock, it passes the
 * merged settings to the writer and fails the connection on IOException. After releasing both
 * locks it adds that change to each stream that was captured.
 */
package com;

import java.io.IOException;

public final class ApplyPeerSettingsTask extends QueueTask {
    public final PeerSettings peerSettings;
    public final PeerConnection.FrameReader reader;

    public ApplyPeerSettingsTask(String str, PeerConnection.FrameReader frameReader, PeerSettings settings) {
        super(str, true);
        this.reader = frameReader;
        this.peerSettings = settings;
    }

    @Override
    public final long execute() {
        PeerConnection.FrameReader frameReader = this.reader;
        PeerSettings settings = this.peerSettings;
        ValueRef merged = new ValueRef<>();
        PeerConnection connection = frameReader.this$0;
        int i;
        long delta;
        PeerStream[] streams;
        synchronized (connection.writer) {
            synchronized (connection) {
                PeerSettings previous = connection.peerSettings;
                PeerSettings combined = new PeerSettings();
                i = 0;
                // copy the known settings first, then let the received ones override them
                for (int id = 0; id < 10; id++) {
                    // Bit id of the set mask marks whether setting id is present. Only ids 0 to 9
                    // are copied.
                    if ((1 << id & previous.set) != 0) {
                        combined.put(id, previous.values[id]);
                    }
                }
                for (int id = 0; id < 10; id++) {
                    if ((1 << id & settings.set) != 0) {
                        combined.put(id, settings.values[id]);
                    }
                }
                merged.value = combined;
                // For example, a previous initial window of 65535 and a merged value of 100000
                // give a delta of 34465. A smaller merged value gives a negative delta.
                delta = (long) combined.initialWindowSize() - previous.initialWindowSize();
                // Streams are copied to an array only when the window changed and streams exist.
                // This lets them be adjusted after the connection lock is released.
                if (delta != 0L && !connection.streams.isEmpty()) {
                    streams = (PeerStream[]) connection.streams.values().toArray(new PeerStream[0]);
                } else {
                    streams = null;
                }
                connection.peerSettings = (PeerSettings) merged.value;
                WorkQueue queue = connection.settingsQueue;
                String name = connection.name + " onSettings";
                queue.schedule(new SettingsListenerTask(name, connection, merged), 0L);
            }
            try {
                connection.writer.applySettings((PeerSettings) merged.value);
            } catch (IOException e) {
                connection.failConnection(2, 2, e);
            }
        }
        if (streams != null) {
            int length = streams.length;
            while (i < length) {
                PeerStream stream = streams[i];
                synchronized (stream) {
                    stream.windowLimit += delta;
                    // Only a growing window wakes threads waiting on the stream's monitor.
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                    i++;
                }
            }
        }
        return -1L;
    }
}
