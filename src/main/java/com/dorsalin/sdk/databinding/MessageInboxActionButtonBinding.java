/*
 * Wraps a layout whose root is itself a Button, used for message inbox action buttons, and has no
 * child fields to look up. inflate builds the layout, and bind only checks the root for null and
 * casts it.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.RootViewBinding;
import com.dorsalin.sdk.R;

public final class MessageInboxActionButtonBinding implements RootViewBinding {
  @NonNull
  private final Button rootView;

  private MessageInboxActionButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the view is added with addView
    // below.
    View root = inflater.inflate(R.layout.message_inbox_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxActionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here; nothing else is checked.
    return new MessageInboxActionButtonBinding((Button) rootView);
  }
}
