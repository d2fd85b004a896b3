/*
 * Binds one row of the message inbox list: a LinearLayout root holding an item container, title,
 * content, received time, read flag, an image inside a card, and a separator. inflate builds the
 * row detached, optionally attaches it, and passes the root to bind. bind resolves the eight
 * children in the same order as the fields and returns a binding only when every lookup succeeds.
 * The first missing id ends the search; its resource name goes into a NullPointerException, and
 * later ids are not checked.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.DecimalParser;
import com.dorsalin.sdk.R;
import com.RootViewBinding;

public final class MessageInboxListItemBinding implements RootViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageItemContainer;

  @NonNull
  public final TextView messageItemContent;

  @NonNull
  public final AppCompatImageView messageItemImage;

  @NonNull
  public final CardView messageItemImageContainer;

  @NonNull
  public final ImageView messageItemReadFlag;

  @NonNull
  public final TextView messageItemReceivedTime;

  @NonNull
  public final TextView messageItemTitle;

  /**
   * Typed as plain View because bind applies no cast to it, so any view type under this id is
   * accepted.
   */
  @NonNull
  public final View messageSeparator;

  private MessageInboxListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageItemContainer, @NonNull TextView messageItemContent,
      @NonNull AppCompatImageView messageItemImage,
      @NonNull CardView messageItemImageContainer, @NonNull ImageView messageItemReadFlag,
      @NonNull TextView messageItemReceivedTime, @NonNull TextView messageItemTitle,
      @NonNull View messageSeparator) {
    this.rootView = rootView;
    this.messageItemContainer = messageItemContainer;
    this.messageItemContent = messageItemContent;
    this.messageItemImage = messageItemImage;
    this.messageItemImageContainer = messageItemImageContainer;
    this.messageItemReadFlag = messageItemReadFlag;
    this.messageItemReceivedTime = messageItemReceivedTime;
    this.messageItemTitle = messageItemTitle;
    this.messageSeparator = messageSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the row LayoutParams generated from
    // parent while leaving it detached, which list adapters need when they add rows themselves.
    View root = inflater.inflate(R.layout.message_inbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // A break leaves id at the failed lookup. For example, if message_item_image is absent, the
    // error names message_item_image even though the container and content were found.
    missingId: {
      id = R.id.message_item_container;
      // Each cast assumes the view type declared for that id; a view of another type throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout messageItemContainer =
          (RelativeLayout) DecimalParser.findChildViewById(rootView, id);
      if (messageItemContainer == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      TextView messageItemContent = (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_image;
      AppCompatImageView messageItemImage =
          (AppCompatImageView) DecimalParser.findChildViewById(rootView, id);
      if (messageItemImage == null) {
        break missingId;
      }

      id = R.id.message_item_image_container;
      CardView messageItemImageContainer = (CardView) DecimalParser.findChildViewById(rootView, id);
      if (messageItemImageContainer == null) {
        break missingId;
      }

      id = R.id.message_item_read_flag;
      ImageView messageItemReadFlag = (ImageView) DecimalParser.findChildViewById(rootView, id);
      if (messageItemReadFlag == null) {
        break missingId;
      }

      id = R.id.message_item_received_time;
      TextView messageItemReceivedTime = (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageItemReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_item_title;
      TextView messageItemTitle = (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageItemTitle == null) {
        break missingId;
      }

      id = R.id.message_separator;
      // This lookup has no cast, matching the plain View field.
      View messageSeparator = DecimalParser.findChildViewById(rootView, id);
      if (messageSeparator == null) {
        break missingId;
      }

      // The root cast requires the row layout's root to be a LinearLayout.
      return new MessageInboxListItemBinding((LinearLayout) rootView, messageItemContainer,
          messageItemContent, messageItemImage, messageItemImageContainer, messageItemReadFlag,
          messageItemReceivedTime, messageItemTitle, messageSeparator);
    }
    // Only reached through a break, so id holds the first id in lookup order whose view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
