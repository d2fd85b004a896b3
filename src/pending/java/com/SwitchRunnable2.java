/*
 * Runnable that does one of three jobs, chosen by kind. Kind 0 tells a GatekeeperStore callback
 * that it has completed. Kind 1 loads an emoji font for an EmojiCompat font-request task: it
 * fetches font info, builds a typeface and a metadata repository from the font file, and reports
 * either the result or the failure to the task's listener. Any other kind scans an activity's
 * views and reports those with short non-empty text, unless ViewTracker is shielded in
 * ErrorReporter.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;

import java.lang.ref.Reference;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;

public final class SwitchRunnable2 implements Runnable {

  public SwitchRunnable2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((GatekeeperStore.Callback) target).onCompleted();
        break;
      case 1:
        {
          androidx.emoji2.text.g.b task = (androidx.emoji2.text.g.b) target;
          // With no listener set, the run ends before anything is fetched.
          synchronized (task.d) {
            if (task.h == null) return;
          }

          try {
            FontInfo fontInfo = task.c();

            int resultCode = fontInfo.resultCode;

            if (resultCode == 2) {
                synchronized (task.d) {
                }
            }
            // Any nonzero code, for example 1, throws, and the outer catch turns it into a failure
            // reported to the listener.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            final androidx.emoji2.text.h fontRequestMetadataLoader;
            // Each Trace.beginSection is closed in a finally, so the sections stay balanced even
            // when a step throws.
            try {
                int traceState = TraceConstants.state;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                androidx.emoji2.text.g.a config = task.c;
                Context context = task.a;
                config.getClass();
                FontInfo[] fonts = new FontInfo[]{fontInfo};
                TypefaceCompatImpl typefaceImpl = TypefaceCompatHolder.instance;
                Trace.beginSection(TraceTags.formatTraceTag("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceCompatHolder.instance.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }

                MappedByteBuffer buffer = FileUtils.openBuffer(task.a, fontInfo.uri);

                // A missing buffer or typeface becomes a failure instead of building a repository
                // from null input.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    fontRequestMetadataLoader = new androidx.emoji2.text.h(typeface, ResourceUtils.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }

            // The listener is read and called while holding task.d, the same lock used for the
            // early check.
            synchronized (task.d) {
                androidx.emoji2.text.EmojiCompat.i listener = task.h;
                if (listener != null) {
                    listener.b(fontRequestMetadataLoader);
                }
            }
            // task.b() runs on both the success path and the failure path.
            task.b();
            return;
          } catch (Throwable t) {
            synchronized (task.d) {
              androidx.emoji2.text.EmojiCompat.i listener = task.h;
              if (listener != null) {
                listener.a(t);
              }
            }
            task.b();
          }
        }
        break;
      default:
        {
          Reference activityRef = ((ViewTracker) this.target).activityRef;
          boolean cancelled = ErrorReporter.shieldedObjects.contains(ViewTracker.class);
          if (!cancelled) {
            try {
              View rootView = ViewFinder.findRootView((Activity) activityRef.get());
              View ve;
              Activity activity = (Activity) activityRef.get();
              // Both the root view and the activity must be present; the activity comes from a
              // Reference and can be null once cleared.
              if (rootView != null && activity != null) {
                ArrayList views = (ArrayList) ViewTraversal.collectViews(rootView);
                int ll = views.size();
                for (int i = 0; i < ll; i++) {
                  ve = (View) views.get(i);
                  if (ViewFilter.isExcluded(ve)) {
                    continue;
                  }
                  String text = ViewTraversal.getText(ve);
                  // Only text of 1 to 300 characters is reported; an empty label or a
                  // 301-character one is skipped.
                  if (text.length() > 0 && text.length() <= 300) {
                    HashSet viewReporters = ViewReporter.reporters;
                    String activityName = activity.getLocalClassName();
                    ViewReporter.reporter.report(ve, rootView, activityName);
                  }
                }
              }
            } catch (Exception e) {
              // ignore
            } catch (Throwable t) {
              // Throwables that are not Exceptions, such as Errors, go to ErrorReporter with
              // ViewTracker as the source class, while plain Exceptions are dropped above.
              ErrorReporter.handleThrowable(t, ViewTracker.class);
            }
          }
          break;
        }
    }
  }

  public final int kind;

  public final Object target;
}
