/*
 * Wraps a view that is itself an SNSCaptionTextView as a view binding, exposing that single view
 * as both the root and the caption.
 */
package com.ixrevan.sns.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.RootViewBinding;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;

public final class CaptionTextViewBinding implements RootViewBinding {
  @NonNull
  public final SNSCaptionTextView rootView;

  @NonNull
  public final SNSCaptionTextView caption;

  public CaptionTextViewBinding(@NonNull SNSCaptionTextView rootView,
      @NonNull SNSCaptionTextView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public SNSCaptionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not an SNSCaptionTextView fails this cast with ClassCastException.
    SNSCaptionTextView caption = (SNSCaptionTextView) rootView;

    // The layout is one view with no children to look up, so root and caption are the same object.
    return new CaptionTextViewBinding(caption, caption);
  }
}
