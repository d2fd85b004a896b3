/*
 * Gives typed access to the single web view in the in_app_message_webview layout and follows the
 * same inflate-then-bind path as the other bindings in this package. The inflate overloads build
 * the layout and pass its root to bind. bind throws a NullPointerException naming content_html
 * when that child is absent, so contentHtml is never null on a constructed instance.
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

/**
 * Binding for in_app_message_webview: a RelativeLayout root holding one DorsalinWebView,
 * contentHtml.
 */
public final class InAppMessageWebviewBinding implements RootViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DorsalinWebView contentHtml;

  private InAppMessageWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull DorsalinWebView contentHtml) {
    this.rootView = rootView;
    this.contentHtml = contentHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is added to parent afterwards, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.in_app_message_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.content_html;
      DorsalinWebView contentHtml = (DorsalinWebView) DecimalParser.findChildViewById(rootView, id);
      if (contentHtml == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when the root is of another type; this
      // happens only after contentHtml has been found.
      return new InAppMessageWebviewBinding((RelativeLayout) rootView, contentHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
