/*
 * A lazily invoked provider whose kind field selects what it produces. Kind 0 opens a
 * StorageConnection for a StorageHolder's file after registering the file's path in a process-wide
 * set; a second registration of the same path throws IllegalStateException. Any other kind looks
 * up the screenshot canvas view inside a PreviewView2 owner. The owner's type must match the kind,
 * or the cast fails.
 */
package com;

import com.usabilla.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory extends LambdaBase implements Function0
{
    public final int kind;
    public final Object owner;
    
    public ProviderFactory(final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
        super(0);
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        if (kind == 0) {
            final PathStorage storage = ((StorageHolder)this.owner).storage;
            // The canonical path's bytes, decoded as UTF-8, form the key for duplicate detection.
            final String path = ((FilePath)storage.canonicalPath.getValue()).bytes.utf8();
            final Object lock = PathStorage.activeFilesLock;
            // Holding the shared lock across the contains check and the add keeps two threads from
            // both registering the same path.
            synchronized (lock) {
                final Set activeFiles = PathStorage.activeFiles;
                if (activeFiles.contains(path)) {
                    final StringBuilder sb = new StringBuilder("There are multiple DataStores active for the same file: ");
                    sb.append(path);
                    sb.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                    throw new IllegalStateException(sb.toString().toString());
                }
                // Registers the path before the connection is built, so a failure while building
                // leaves the path marked active.
                activeFiles.add(path);
            }
            // Reads canonicalPath.getValue() again for each argument and passes a
            // SwitchedFunction0 of kind 0 over the same storage as the last argument.
            return new StorageConnection(storage.fileSystem, (FilePath)storage.canonicalPath.getValue(), (AccessCoordinator)storage.coordinatorProducer.invoke((FilePath)storage.canonicalPath.getValue(), storage.fileSystem), new SwitchedFunction0(0, storage));
        }
        // Any kind other than 0 lands here, and the owner must be a PreviewView2; the result is
        // null if the view holds no view with that id.
        return (UbAnnotationCanvasView)((PreviewView2)this.owner).findViewById(com.pellaza.pa.markets.R.id.ub_screenshot_canvas);
    }
}
