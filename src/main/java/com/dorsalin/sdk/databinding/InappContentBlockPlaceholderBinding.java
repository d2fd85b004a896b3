/*
 * Binds the placeholder layout for content blocks, exposing a CardView and the DorsalinWebView
 * found in this layout. inflate adds the layout's views to the given parent and binds the parent,
 * so rootView is that parent rather than a newly created view. bind requires both children and
 * looks up the card before the web view. When both are missing, that order makes the card's id the
 * one named in the error.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.DecimalParser;
import com.RootViewBinding;
import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

public final class InappContentBlockPlaceholderBinding implements RootViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView contentBlockPlaceholder;

  @NonNull
  public final DorsalinWebView contentBlockWebview;

  private InappContentBlockPlaceholderBinding(@NonNull View rootView,
      @NonNull CardView contentBlockPlaceholder, @NonNull DorsalinWebView contentBlockWebview) {
    this.rootView = rootView;
    this.contentBlockPlaceholder = contentBlockPlaceholder;
    this.contentBlockWebview = contentBlockWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this attaches the inflated views to it. The returned view is not kept
    // because bind works from parent.
    inflater.inflate(R.layout.inapp_content_block_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.content_block_placeholder;
      CardView contentBlockPlaceholder = (CardView) DecimalParser.findChildViewById(rootView, id);
      if (contentBlockPlaceholder == null) {
        break missingId;
      }

      id = R.id.content_block_webview;
      DorsalinWebView contentBlockWebview =
          (DorsalinWebView) DecimalParser.findChildViewById(rootView, id);
      if (contentBlockWebview == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View type is accepted as long as both children
      // are found.
      return new InappContentBlockPlaceholderBinding(rootView, contentBlockPlaceholder, contentBlockWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
