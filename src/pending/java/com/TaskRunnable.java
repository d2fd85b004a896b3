/*
 * Runnable that does one of several small jobs chosen by kind, casting its single target to match.
 * Kind 2 flushes pending session keys: it clears the queued-task reference, snapshots the pending
 * key map only when it is marked, clears the mark, and writes the snapshot to the store outside
 * the locks. Kind 1 hides a view held by a PDF renderer view.
 */
package com;

import android.filterfw.core.KeyValueMap;
import android.view.View;

import com.rajat.pdfviewer.PdfRendererView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Object obj = ((com.google.android.material.timepicker.b) target).V0;
                if (obj instanceof com.google.android.material.timepicker.f) {
                    ((com.google.android.material.timepicker.f) obj).c();
                    return;
                }
                return;
            }
            case 1: {
                View view = ((PdfRendererView) target).b;
                if (view == null) {
                    view = null;
                }
                // 8 is View.GONE, so the view is removed from layout as well as hidden.
                view.setVisibility(8);
                return;
            }
            case 2: {
                SessionMetadata.KeysSerializer serializer = (SessionMetadata.KeysSerializer) target;
                serializer.queuedTask.set(null);
                Map map = null;
                // Locking the serializer makes reading the mark, copying and unmarking a single
                // step for any other code synchronizing on it.
                synchronized (serializer) {
                    if (serializer.pending.isMarked()) {
                        KeyValueMap reference = serializer.pending.getReference();
                        synchronized (reference) {
                            // The map is copied under its own lock and wrapped read-only, so the
                            // write below gets a fixed snapshot.
                            map = Collections.unmodifiableMap(new HashMap(reference.entries));
                        }
                        AtomicMarkableReference<KeyValueMap> atomicMarkableReference = serializer.pending;
                        // The reference is kept and only the mark cleared, so an unchanged map is
                        // not written again on the next run.
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    }
                }
                // The store write runs outside both locks, so a slow write does not block others
                // waiting on the serializer.
                if (map != null) {
                    SessionMetadata metadata = serializer.outer;
                    metadata.store.writeKeys(metadata.sessionId, map, serializer.internal);
                    return;
                }
                return;
            }
            default:
                com.ixrevan.sns.internal.features.presentation.camera.photo.document.d.p((com.ixrevan.sns.internal.features.presentation.camera.photo.document.d) target);
                return;
        }
    }
}
