/*
 * Binds a layout that carries two nested layouts, one for HTML detail content and one for push
 * detail content, each wrapped in its own binding class. inflate attaches the layout's views to
 * the given parent and binds the parent, so getRoot returns the caller's parent. bind finds each
 * nested root by id and passes it to that binding's bind. A missing view inside a nested layout
 * therefore surfaces as the nested binding's NullPointerException rather than this one's.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.DecimalParser;
import com.RootViewBinding;
import com.dorsalin.sdk.R;

public final class MessageInboxDetailBinding implements RootViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageInboxDetailHtmlBinding messageDetailHtmlMode;

  @NonNull
  public final MessageInboxDetailPushBinding messageDetailPushMode;

  private MessageInboxDetailBinding(@NonNull View rootView,
      @NonNull MessageInboxDetailHtmlBinding messageDetailHtmlMode,
      @NonNull MessageInboxDetailPushBinding messageDetailPushMode) {
    this.rootView = rootView;
    this.messageDetailHtmlMode = messageDetailHtmlMode;
    this.messageDetailPushMode = messageDetailPushMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached directly to parent, which is why parent, not the inflater's return
    // value, is passed to bind.
    inflater.inflate(R.layout.message_inbox_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageInboxDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.message_detail_html_mode;
      View messageDetailHtmlMode = DecimalParser.findChildViewById(rootView, id);
      if (messageDetailHtmlMode == null) {
        break missingId;
      }
      // The HTML binding is built before the push root is looked up, so a missing view in the HTML
      // part is reported first. Its root must be a RelativeLayout that holds
      // message_detail_webview.
      MessageInboxDetailHtmlBinding binding_messageDetailHtmlMode = MessageInboxDetailHtmlBinding.bind(messageDetailHtmlMode);

      id = R.id.message_detail_push_mode;
      View messageDetailPushMode = DecimalParser.findChildViewById(rootView, id);
      if (messageDetailPushMode == null) {
        break missingId;
      }
      MessageInboxDetailPushBinding binding_messageDetailPushMode = MessageInboxDetailPushBinding.bind(messageDetailPushMode);

      return new MessageInboxDetailBinding(rootView, binding_messageDetailHtmlMode, binding_messageDetailPushMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
