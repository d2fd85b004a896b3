/*
 * Holds one object and reinterprets it per callback: as an id string to normalize, an editor state
 * to forward to an observer, a remote config to pass on with a callback, or a screenshot fragment
 * whose toolbar actions save, commit or undo annotations. Each callback casts the shared value to
 * the type it needs, so the constructor argument decides which callback can be used. Any other
 * callback fails with ClassCastException.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pellaza.pa.markets.R;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.usabilla.sdk.ubform.screenshot.annotation.UbDraft;
import com.usabilla.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;

import kotlin.Unit;

import org.json.JSONObject;

public final class IdNormalizer implements JsonFieldAdapter.Callback, Binder2, Toolbar.OnMenuItemClickListener, io.sentry.util.j.a {
    public final Object value;

    /**
     * The SentryId argument is ignored, and only the string is kept for c().
     */
    public IdNormalizer(io.sentry.protocol.SentryId user, String str) {
        this.value = str;
    }

    public IdNormalizer(Object obj) {
        this.value = obj;
    }

    /**
     * Strips every hyphen after first widening one special short form to the full hyphenated form,
     * so both spellings give the same result. For example, "ab-cd-12" becomes "abcd12". A null
     * value throws NullPointerException at equals.
     */
    @Override
    public Object c() {
        String str = (String) this.value;
        Charset charset = io.sentry.util.v.a;
        if (str.equals("0000-0000")) {
            str = "00000000-0000-0000-0000-000000000000";
        }
        return str.replace("-", "");
    }

    /**
     * Passes the held EditorState's value and then its active flag to the observer. The obj
     * argument must be a StateEvents.Observer.
     */
    @Override
    public final void invoke(Object obj) {
        StateEvents.Observer observer = (StateEvents.Observer) obj;
        EditorState editorState = (EditorState) this.value;
        observer.onChanged(editorState.value, editorState.active);
    }

    /**
     * Returns whatever RemoteConfigRegistrar.a gives for the held RemoteConfig and the callback.
     */
    @Override
    public final Object handleResult(RemoteConfigCallback callback) {
        return RemoteConfigRegistrar.a((RemoteConfig) this.value, callback);
    }

    /**
     * Dispatches on the menu item id. Done saves the preview and returns true. Confirm commits the
     * active draft, and undo undoes the active plugin. Any other id is ignored. Every path except
     * done returns false, which reports the click as unhandled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            ScreenshotFragment screenshotFragment = (ScreenshotFragment) this.value;
            int itemId = menuItem.getItemId();
            PreviewView2 previewView2 = null;
            if (itemId != R.id.ub_action_done) {
                if (itemId != R.id.ub_action_confirm) {
                    if (itemId != R.id.ub_action_undo) {
                        return false;
                    }
                    PreviewView2 undoView = screenshotFragment.previewView;
                    if (undoView != null) {
                        previewView2 = undoView;
                    }
                    AnnotationPlugin currentAnnotationPlugin = previewView2.getCurrentAnnotationPlugin();
                    if ((currentAnnotationPlugin != null ? UndoMode.DONE_AND_UNDO : null) == UndoMode.DONE_AND_UNDO) {
                        AnnotationPlugin undoPlugin = previewView2.getCurrentAnnotationPlugin();
                        if (undoPlugin != null) {
                            undoPlugin.undo();
                        }
                    }
                    return false;
                }
                PreviewView2 confirmView = screenshotFragment.previewView;
                if (confirmView == null) {
                    confirmView = null;
                }
                Context requireContext = screenshotFragment.requireContext();
                confirmView.getCurrentAnnotationPlugin();
                AnnotationPlugin draftPlugin = confirmView.getCurrentAnnotationPlugin();
                if (draftPlugin != null) {
                    UbDraft draft = draftPlugin.currentDraft();
                    if (draft != null) {
                        Rect imagePreviewBounds = confirmView.getImagePreviewBounds();
                        DrawingView drawingView = new DrawingView(requireContext, draft);
                        // The draft's a and b values are truncated to int and added to the preview
                        // bounds' left and top. For example, a left bound of 10 and an a of 5.7
                        // give 15.
                        int left = imagePreviewBounds.left + ((int) draft.a);
                        int top = imagePreviewBounds.top + ((int) draft.b);
                        drawingView.setLayoutParams(new UbAnnotationCanvasView.a(left, top, 3));
                        AnnotationPlugin tagPlugin = confirmView.getCurrentAnnotationPlugin();
                        boolean isReadyChecker = (tagPlugin instanceof ReadyChecker ? (ReadyChecker) tagPlugin : null) != null;
                        if (isReadyChecker) {
                            drawingView.setTag("number_of_drawings");
                        }
                        confirmView.getMainDrawingView().addView(drawingView);
                    }
                }
                // This teardown runs whether or not a draft existed. The plugin's view is removed
                // from the drawing view first, then the plugin is told through onRemoved, cleared,
                // and the preview notified through onPluginCleared.
                ViewGroup mainDrawingView = confirmView.getMainDrawingView();
                AnnotationPlugin removedPlugin = confirmView.getCurrentAnnotationPlugin();
                mainDrawingView.removeView(removedPlugin == null ? null : removedPlugin.getView());
                AnnotationPlugin finishedPlugin = confirmView.getCurrentAnnotationPlugin();
                if (finishedPlugin != null) {
                    finishedPlugin.onRemoved();
                }
                confirmView.setCurrentAnnotationPlugin(null);
                confirmView.onPluginCleared();
                return false;
            }
            ScreenshotState screenshotState = screenshotFragment.screenshotState;
            if (screenshotState == null) {
                screenshotState = null;
            }
            // getExternalFilesDir can return null, in which case new File(null, name) has no
            // parent. The write below is then skipped while the remaining steps still run.
            File externalFilesDir = screenshotFragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(externalFilesDir, "usabilla_screenshot.jpg");
            PreviewView2 bitmapSource = screenshotFragment.previewView;
            if (bitmapSource == null) {
                bitmapSource = null;
            }
            Bitmap bitmapFromPreview = bitmapSource.getBitmapFromPreview();
            PreviewView2 behaviorSource = screenshotFragment.previewView;
            if (behaviorSource != null) {
                previewView2 = behaviorSource;
            }
            JsonPayload behaviorBuilder = previewView2.getBehaviorBuilder();
            String imageType = IdEncoder.imageTypeOf(screenshotState.imageSource);
            // image_type is added to the payload before the payload is wrapped under the request
            // key and dispatched as CLIENT_BEHAVIOR. All of this happens before the image is
            // written.
            behaviorBuilder.payload.put("image_type", imageType);
            JSONObject put = new JSONObject().put(behaviorBuilder.request.key(), behaviorBuilder.payload);
            LinkedHashMap<EventType, EventValue> linkedHashMap = EventRegistry.handlers;
            EventRegistry.dispatch(EventType.CLIENT_BEHAVIOR, put);
            if (file.getParentFile() != null) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Writes JPEG at quality 100, and try-with-resources closes the stream even if
                    // compress or flush throws.
                    bitmapFromPreview.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    Unit unit = Unit.INSTANCE;
                    fileOutputStream.flush();
                }
            }
            Fragment fragment = screenshotState.hostFragment;
            if (fragment != null) {
                Uri fromFile = Uri.fromFile(file);
                EventRegistry.dispatch(EventType.SCREENSHOT_SELECTED, fromFile.toString());
                fragment.requireActivity().finish();
            }
            return true;
        } catch (Throwable throwable) {
            // Any throwable propagates unchanged, including the checked IOException from the file
            // write and the checked JSONException from put. The helper always throws, so its
            // return value is never used.
            throw rethrowUnchecked(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // In the throw expression above, T is inferred as RuntimeException and the cast is erased,
        // so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
