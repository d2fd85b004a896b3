/*
 * Wraps a layout whose root LinearLayout also serves as container, the field callers fill with
 * detail content. inflate builds R.layout.message_inbox_detail_fragment, and bind does no child
 * lookup, only a null check and a cast.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.RootViewBinding;
import com.dorsalin.sdk.R;

public final class MessageInboxDetailFragmentBinding implements RootViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private MessageInboxDetailFragmentBinding(@NonNull LinearLayout rootView,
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
  public static MessageInboxDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout parameters and is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.message_inbox_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same object, so views added through either appear in the same
    // LinearLayout. A root of any other class throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new MessageInboxDetailFragmentBinding((LinearLayout) rootView, container);
  }
}
