/*
 * Gives typed access to the push-style message detail view, under a RelativeLayout root. It holds
 * a title, received time, content text, image and a container for action buttons. It can be
 * inflated on its own or bound by MessageInboxDetailBinding to its nested push-mode layout. bind
 * checks the five children in a fixed order and constructs the object only when all of them exist,
 * so every public field is non-null on any instance. The binding holds references only and sets no
 * view content.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.DecimalParser;
import com.RootViewBinding;
import com.dorsalin.sdk.R;

public final class MessageInboxDetailPushBinding implements RootViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageDetailActionsContainer;

  @NonNull
  public final TextView messageDetailContent;

  @NonNull
  public final ImageView messageDetailImage;

  @NonNull
  public final TextView messageDetailReceivedTime;

  @NonNull
  public final TextView messageDetailTitle;

  private MessageInboxDetailPushBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageDetailActionsContainer,
      @NonNull TextView messageDetailContent, @NonNull ImageView messageDetailImage,
      @NonNull TextView messageDetailReceivedTime, @NonNull TextView messageDetailTitle) {
    this.rootView = rootView;
    this.messageDetailActionsContainer = messageDetailActionsContainer;
    this.messageDetailContent = messageDetailContent;
    this.messageDetailImage = messageDetailImage;
    this.messageDetailReceivedTime = messageDetailReceivedTime;
    this.messageDetailTitle = messageDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. The view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_inbox_detail_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailPushBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookup order is actions container, content, image, received time, then title. For
      // example, with only the image and the title absent, id holds R.id.message_detail_image at
      // the break, so that name is reported.
      id = R.id.message_detail_actions_container;
      LinearLayout messageDetailActionsContainer =
          (LinearLayout) DecimalParser.findChildViewById(rootView, id);
      if (messageDetailActionsContainer == null) {
        break missingId;
      }

      id = R.id.message_detail_content;
      TextView messageDetailContent = (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageDetailContent == null) {
        break missingId;
      }

      id = R.id.message_detail_image;
      ImageView messageDetailImage = (ImageView) DecimalParser.findChildViewById(rootView, id);
      if (messageDetailImage == null) {
        break missingId;
      }

      id = R.id.message_detail_received_time;
      TextView messageDetailReceivedTime =
          (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageDetailReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_detail_title;
      TextView messageDetailTitle = (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageDetailTitle == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups succeed; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new MessageInboxDetailPushBinding((RelativeLayout) rootView,
          messageDetailActionsContainer, messageDetailContent, messageDetailImage,
          messageDetailReceivedTime, messageDetailTitle);
    }
    // getResourceName maps the stored id back to its resource name for the message. The exception
    // type is NullPointerException even though no null dereference occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
