/*
 * Creates content-capture autofill ids for virtual children of one host view. newAutofillId reads
 * the host view's own autofill id and asks the stored ContentCaptureSession to derive a child id
 * from it and a caller-chosen virtual id. The nested class passes each call straight to the
 * matching ContentCaptureSession method.
 */
package com;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class AutofillIdResolver {
    /**
     * Stored as Object and cast back to ContentCaptureSession each time it is used.
     */
    public final Object session;
    public final View view;

    /**
     * Each method calls the same-named ContentCaptureSession method with its arguments unchanged
     * and returns its result.
     */
    public static final class ContentCaptureCompat {
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId sessionId, long virtualNodeId) {
            return session.newAutofillId(sessionId, virtualNodeId);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentAutofillId, long virtualScreenId) {
            return session.newVirtualViewStructure(parentAutofillId, virtualScreenId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id) {
            session.notifyViewDisappeared(id);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, String text) {
            session.notifyViewTextChanged(id, text);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentId, long[] virtualViewIds) {
            session.notifyViewsDisappeared(parentId, virtualViewIds);
        }
    }

    public AutofillIdResolver(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    public final AutofillId newAutofillId(long virtualId) {
        // ContentCaptureSession and this id API exist only from API 29, so older devices get null
        // and the session is never touched.
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        // The view must already have an autofill id wrapper; requireNonNull throws
        // NullPointerException if it is absent.
        AutofillIdWrapper wrapper = ViewAutofill.getAutofillId(this.view);
        Objects.requireNonNull(wrapper);
        AutofillId autofillId = (AutofillId) wrapper.wrapped;
        return ContentCaptureCompat.newAutofillId((ContentCaptureSession) this.session, autofillId, virtualId);
    }
}
