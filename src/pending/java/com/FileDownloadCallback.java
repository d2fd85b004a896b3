/*
 * Fills a registry entry with the source and the downloaded file when a download finishes, then
 * runs the entry's ready hook.
 */
package com;

import java.io.File;

public final class FileDownloadCallback implements FileDownloader.Callback {
    public final DownloadRegistry.Entry holder;
    public final DownloadSource owner;

    public FileDownloadCallback(DownloadRegistry.Entry entry, DownloadSource source) {
        this.holder = entry;
        this.owner = source;
    }

    @Override
    public final void onFileReady(File file) {
        DownloadRegistry.Entry entry = this.holder;
        // Source and file are stored before the hook runs, so the hook sees both. If there is no
        // hook, the entry is updated silently.
        entry.source = this.owner;
        entry.file = file;
        Runnable onReady = entry.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }
}
