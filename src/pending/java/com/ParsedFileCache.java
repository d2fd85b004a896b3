/*
 * Loads each named asset file at most once, parsing it into records that are fed into one shared
 * StateHolder. loadFile uses double-checked locking: the lock-free check skips files already
 * loaded, and the recheck under the lock stops two threads from parsing the same file. The same
 * store is returned for every file, cast to T.
 */
package com;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class ParsedFileCache<T extends Resource> {
    /**
     * Used as a set in which each file name maps to itself.
     */
    public final ConcurrentHashMap loadedFiles;
    public final MetadataReader parser;
    public final StateHolder store;
    public final AssetStreamOpener source;

    public ParsedFileCache(AssetStreamOpener source, MetadataReader parser, StateHolder store) {
        this.source = source;
        this.parser = parser;
        this.store = store;
        this.loadedFiles = new ConcurrentHashMap();
    }

    public final T loadFile(String filename) {
        Collection readMetadata;
        if (!this.loadedFiles.containsKey(filename)) {
            synchronized (this) {
                if (!this.loadedFiles.containsKey(filename)) {
                    try {
                        InputStream openAsset = this.source.openAsset(filename);
                        readMetadata = this.parser.readMetadata(openAsset);
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        // Only IllegalArgumentException and IllegalStateException are wrapped with
                        // the file name, and other exceptions pass through as they are.
                        throw new IllegalStateException("Failed to read file " + filename, e);
                    }
                    Iterator it = readMetadata.iterator();
                    while (it.hasNext()) {
                        Record record = (Record) it.next();
                        StateHolder stateHolder = this.store;
                        RecordRegistry<String> recordRegistry = stateHolder.stringState;
                        // records keyed "001" go to the int-keyed state, all others to the string-keyed one
                        if (!recordRegistry.keyFetcher.getKeyOf(record).equals("001")) {
                            recordRegistry.accept(record);
                        } else {
                            stateHolder.intState.accept(record);
                        }
                    }
                    // A file is marked only after all its records are dispatched, so a load that
                    // fails partway is tried again on the next call.
                    this.loadedFiles.put(filename, filename);
                }
            }
        }
        return (T) this.store;
    }
}
