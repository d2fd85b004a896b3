/*
 * One callback object that implements several unrelated callback interfaces and picks its
 * behaviour from the kind tag and the untyped target given at construction. In onActivityResult,
 * kind 3 treats the target as a PdfViewerActivity and copies that activity's stored file into the
 * URI the result returns. Any other kind hands the target and the result, cast to a Map, to a
 * static method of the camera video class. onCommitContent treats the target as a ContentEditText
 * and turns content committed by an input method into a payload that the view may receive. The
 * remaining methods are one-line delegations or type checks on their argument.
 */
package com;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.rajat.pdfviewer.PdfViewerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Map;

public final class ActivityCallbackDispatcher implements JsonFieldAdapter.Callback, CallbackMarker2, io.sentry.util.j.a {
    /**
     * Selects the branch in onActivityResult; the constructors do not validate it, so any value
     * other than 3 takes the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type by each method, so a target of the wrong type fails with
     * ClassCastException only when that method runs.
     */
    public final Object target;

    public ActivityCallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always sets kind 0, so onActivityResult on an instance built this way takes the default
     * branch.
     */
    public ActivityCallbackDispatcher(JsonWriterHolder.Config config, Object obj, long value) {
        this.kind = 0;
        this.target = obj;
    }

    @Override // com.CallbackMarker2
    public void onActivityResult(Object obj) {
        try {
            switch (this.kind) {
                // The target must be a PdfViewerActivity and the result an ActivityResult, or the
                // casts throw.
                case 3:
                    {
                        PdfViewerActivity activity = (PdfViewerActivity) this.target;
                        ActivityResult activityResult = (ActivityResult) obj;
                        boolean z = PdfViewerActivity.z;
                        // Continues only when the result code is -1, which is Activity.RESULT_OK,
                        // and the returned intent carries a data URI; otherwise it returns with no
                        // copy and no toast.
                        if (activityResult.a == -1) {
                            Intent intent = activityResult.b;
                            if (intent != null) {
                                Uri data = intent.getData();
                                if (data != null) {
                                    // The content resolver may return null, and then nothing is
                                    // copied, but the toast further down is still shown.
                                    OutputStream openOutputStream = activity.getContentResolver().openOutputStream(data);
                                    if (openOutputStream != null) {
                                        try {
                                            String str = activity.w;
                                            // When the activity has no file path, nothing is
                                            // written, yet the stream is still closed and the
                                            // toast is still shown.
                                            if (str != null) {
                                                IoStreams.copyTo(new FileInputStream(new File(str)), openOutputStream);
                                            }
                                        } catch (Throwable th) {
                                            // Rethrows the failure after closeFinally has closed
                                            // the stream, passing along the original throwable, so
                                            // the copy error reaches the caller.
                                            try {
                                                throw th;
                                            } finally {
                                                IoStreams.closeFinally(openOutputStream, th);
                                            }
                                        }
                                        // On the success path the stream is closed here, after the
                                        // copy, so the bytes are released before the user sees the
                                        // toast.
                                        openOutputStream.close();
                                    }
                                    String str2 = activity.k;
                                    // Duration 0 is Toast.LENGTH_SHORT.
                                    Toast.makeText(activity, str2 == null ? null : str2, 0).show();
                                }
                            }
                        }
                        return;
                    }
                default:
                    // Any kind other than 3 arrives here, including kind 0 from the second
                    // constructor.
                    com.ixrevan.sns.internal.features.presentation.camera.video.a.a(
                            (com.ixrevan.sns.internal.features.presentation.camera.video.a) this.target, (Map) obj);
                    return;
            }
        } catch (Throwable thrown) {
            // openOutputStream and the copy can throw checked IOException, which this override
            // cannot declare, so rethrow lets it escape unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override // io.sentry.util.j.a
    public Object c() {
        // Casts the target to the sentry D type and returns what its static c method gives for it.
        return io.sentry.D.c((io.sentry.D) this.target);
    }

    @Override // com.JsonFieldAdapter.Callback
    public void invoke(Object obj) {
        ((JsonWriterHolder) obj).getClass();
    }

    /**
     * Returns true only when performReceiveContent returns null for the built payload. It returns
     * false when the read-permission request fails.
     */
    public boolean onCommitContent(CommittedContent inputContentInfoCompat, int i, Bundle bundle) {
        ContentEditText view = (ContentEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, with bit 0 of the flags set, the URI permission must be granted
        // before the content is read. If that request throws, the content is dropped.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // Puts the platform content info into the extras so a receiver can reach it under the
            // androidx extra key.
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.impl.getContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies a non-null caller bundle instead of writing into it, so the caller's
                // extras are never changed.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        CommittedContent.Impl impl = inputContentInfoCompat.impl;
        // The clip holds a single item, the content URI, labelled with the content description.
        ClipData data = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentPayload.Builder builder;
        // API 31 and above use the platform-backed builder, and older levels set the same clip and
        // source fields on the legacy builder directly. Both paths use the source value 2.
        if (sdkInt >= 31) {
            builder = new ContentPayload.Api31Builder(data, 2);
        } else {
            ContentPayload.LegacyBuilder legacyBuilder = new ContentPayload.LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = data;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompatUtils.performReceiveContent(view, builder.build()) == null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so no ClassCastException occurs and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
