/*
 * Inflates or wraps the sns_fragment_error layout, whose root FrameLayout also serves as the
 * content container; inflate always finishes by passing the new root to bind.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.RootViewBinding;
import com.ixrevan.sns.R;

public final class ErrorFragmentBinding implements RootViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public ErrorFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.sns_fragment_error, parent, false);
    // Attaching is done by hand here; with attachToParent true a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout content = (FrameLayout) rootView;

    // Root and content refer to the same FrameLayout.
    return new ErrorFragmentBinding(content, content);
  }
}
