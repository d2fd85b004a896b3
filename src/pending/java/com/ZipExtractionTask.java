/*
 * Entry processor that hands a set of zip entry names to an ArchiveReader for extraction into a
 * destination, using a callback built around this task.
 */
package com;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

public final class ZipExtractionTask implements ZipEntryProcessor {
    public final ArchiveReader archiveReader;
    public final Destination destination;
    public final HashSet ignoredNames;
    public final AtomicBoolean cancelled;

    public ZipExtractionTask(ArchiveReader archiveReader, Destination destination, HashSet ignoredNames, AtomicBoolean cancelled) {
        this.archiveReader = archiveReader;
        this.destination = destination;
        this.ignoredNames = ignoredNames;
        this.cancelled = cancelled;
    }

    @Override
    public final void extractEntries(ZipFile file, HashSet entryNames) throws IOException {
        ZipExtractionCallback callback = new ZipExtractionCallback(this);
        // The reader receives the destination and the entry names; the callback holds this task,
        // so it can reach the ignored-name set and the shared cancellation flag.
        archiveReader.readEntries(destination, entryNames, callback);
    }
}
