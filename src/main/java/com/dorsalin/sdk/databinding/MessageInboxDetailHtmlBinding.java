/*
 * Gives typed access to the web view that shows HTML message detail, under a RelativeLayout root.
 * It is reached either through its own inflate overloads or from MessageInboxDetailBinding, which
 * calls bind on the nested layout's root. bind requires message_detail_webview and throws a
 * NullPointerException naming it when it is absent.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.DecimalParser;
import com.RootViewBinding;
import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

public final class MessageInboxDetailHtmlBinding implements RootViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DorsalinWebView messageDetailWebview;

  private MessageInboxDetailHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull DorsalinWebView messageDetailWebview) {
    this.rootView = rootView;
    this.messageDetailWebview = messageDetailWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached with addView rather than by the inflater, so attachToParent set to true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.message_inbox_detail_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.message_detail_webview;
      DorsalinWebView messageDetailWebview =
          (DorsalinWebView) DecimalParser.findChildViewById(rootView, id);
      if (messageDetailWebview == null) {
        break missingId;
      }

      // The root is cast only after the web view is found; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new MessageInboxDetailHtmlBinding((RelativeLayout) rootView, messageDetailWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
