/*
 * Builds one encoded replay payload: the replay event, an optional recording and an optional
 * non-empty video file are each turned into bytes and collected in a map that PayloadEncoder
 * encodes. The event and the recording share one writer and byte buffer, which is read and reset
 * after each item. Any failure is logged and the call returns null. Whatever the outcome, the
 * video file is removed afterwards: its whole parent directory when keepVideoFile is true,
 * otherwise just the file.
 */
package com;

import io.sentry.ReplayRecording;
import io.sentry.SentryItemType;
import io.sentry.SentryLevel;
import io.sentry.SentryReplayEvent;
import io.sentry.util.FileUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class ReplayRecordingSerializer implements Callable {
    public final SentryLogger logger;
    public final Serializer2 keystore;
    public final boolean keepVideoFile;
    public final File videoFile;
    public final ReplayRecording replayRecording;
    public final SentryReplayEvent options;

    public ReplayRecordingSerializer(Serializer2 serializer, SentryReplayEvent replayEvent, ReplayRecording replayRecording, File file, SentryLogger logger, boolean keepVideoFile) {
        this.keystore = serializer;
        this.options = replayEvent;
        this.replayRecording = replayRecording;
        this.videoFile = file;
        this.logger = logger;
        this.keepVideoFile = keepVideoFile;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Serializer2 serializer = this.keystore;
        SentryReplayEvent replayEvent = this.options;
        File file = this.videoFile;
        SentryLogger logger = this.logger;
        boolean keepVideoFile = this.keepVideoFile;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, PayloadEncoder.CHARSET));
                try {
                    // insertion order is kept: event, recording, video
                    LinkedHashMap<String, byte[]> payloadMap = new LinkedHashMap<>();
                    serializer.serialize(replayEvent, bufferedWriter);
                    payloadMap.put(SentryItemType.ReplayEvent.getItemType(), byteArrayOutputStream.toByteArray());
                    // Resetting keeps the recording's entry from also holding the event's bytes.
                    byteArrayOutputStream.reset();
                    ReplayRecording recording = this.replayRecording;
                    if (recording != null) {
                        serializer.serialize(recording, bufferedWriter);
                        payloadMap.put(SentryItemType.ReplayRecording.getItemType(), byteArrayOutputStream.toByteArray());
                        byteArrayOutputStream.reset();
                    }
                    // A missing file, or one read as empty, adds no video entry, and the payload
                    // still carries the event.
                    if (file != null && file.exists()) {
                        byte[] bytes = FileUtils.b(10485760L, file.getPath());
                        if (bytes.length > 0) {
                            payloadMap.put(SentryItemType.ReplayVideo.getItemType(), bytes);
                        }
                    }
                    byte[] payload = PayloadEncoder.encode(payloadMap);
                    // The writer and buffer are closed only after encoding; on the failure path
                    // the catch blocks below close them instead.
                    bufferedWriter.close();
                    byteArrayOutputStream.close();
                    return payload;
                } catch (Throwable writeError) {
                    try {
                        bufferedWriter.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
            } catch (Throwable streamError) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable closeError) {
                    streamError.addSuppressed(closeError);
                }
                throw streamError;
            }
        } catch (Throwable failure) {
            logger.logException(SentryLevel.ERROR, "Could not serialize replay recording", failure);
            return null;
        } finally {
            if (file != null) {
                if (keepVideoFile) {
                    FileUtils.deleteRecursively(file.getParentFile());
                } else {
                    file.delete();
                }
            }
        }
    }
}
