/*
 * Wraps a layout made of one Button and exposes that button twice: as the root and as
 * messageInboxButton. inflate builds the layout from R.layout.message_inbox_button, and bind needs
 * no child lookup because the button is the root.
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

public final class MessageInboxButtonBinding implements RootViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button messageInboxButton;

  private MessageInboxButtonBinding(@NonNull Button rootView,
      @NonNull Button messageInboxButton) {
    this.rootView = rootView;
    this.messageInboxButton = messageInboxButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_inbox_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root view itself, not a child, so both references point to the same Button;
    // a root that is not a Button throws ClassCastException.
    Button messageInboxButton = (Button) rootView;

    return new MessageInboxButtonBinding((Button) rootView, messageInboxButton);
  }
}
