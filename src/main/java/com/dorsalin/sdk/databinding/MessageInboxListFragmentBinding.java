/*
 * Binds the message inbox list fragment layout, whose root is also its only bound view. inflate
 * builds the layout detached, optionally adds it to the parent, and then calls bind. bind casts
 * that root to LinearLayout and stores it as both the root and container, so both refer to the
 * same object.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorsalin.sdk.R;
import com.RootViewBinding;

public final class MessageInboxListFragmentBinding implements RootViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private MessageInboxListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by addView only on request. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_inbox_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListFragmentBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null rootView would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the container is the root itself, so a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new MessageInboxListFragmentBinding((LinearLayout) rootView, container);
  }
}
