/*
 * Binds the message inbox list layout, which is inflated straight into a parent supplied by the
 * caller rather than into a root of its own. inflate rejects a null parent, inflates the layout
 * into it, and binds against that parent, so getRoot returns the caller's view. bind finds seven
 * children by id in a fixed order: the empty-state title and message, the error-state title and
 * message, the recycler list, the status container and the progress bar. It stops at the first one
 * that is missing and throws a NullPointerException naming that id. All fields are final and set
 * once, so a binding keeps the views that were found when bind ran.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DecimalParser;
import com.dorsalin.sdk.R;
import com.RootViewBinding;

public final class MessageInboxListBinding implements RootViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageInboxEmptyStatusMessage;

  @NonNull
  public final TextView messageInboxEmptyStatusTitle;

  @NonNull
  public final TextView messageInboxErrorStatusMessage;

  @NonNull
  public final TextView messageInboxErrorStatusTitle;

  @NonNull
  public final RecyclerView messageInboxList;

  @NonNull
  public final LinearLayout messageInboxStatusContainer;

  @NonNull
  public final ProgressBar messageInboxStatusProgress;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * succeeded.
   */
  private MessageInboxListBinding(@NonNull View rootView,
      @NonNull TextView messageInboxEmptyStatusMessage,
      @NonNull TextView messageInboxEmptyStatusTitle,
      @NonNull TextView messageInboxErrorStatusMessage,
      @NonNull TextView messageInboxErrorStatusTitle, @NonNull RecyclerView messageInboxList,
      @NonNull LinearLayout messageInboxStatusContainer,
      @NonNull ProgressBar messageInboxStatusProgress) {
    this.rootView = rootView;
    this.messageInboxEmptyStatusMessage = messageInboxEmptyStatusMessage;
    this.messageInboxEmptyStatusTitle = messageInboxEmptyStatusTitle;
    this.messageInboxErrorStatusMessage = messageInboxErrorStatusMessage;
    this.messageInboxErrorStatusTitle = messageInboxErrorStatusTitle;
    this.messageInboxList = messageInboxList;
    this.messageInboxStatusContainer = messageInboxStatusContainer;
    this.messageInboxStatusProgress = messageInboxStatusProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is exactly the view passed to bind. When the binding comes from inflate, that is
    // the caller's parent, not a view the layout created.
    return rootView;
  }

  @NonNull
  public static MessageInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // message "parent" rather than somewhere deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because a non-null root is
    // given, so the lookups below must search from parent.
    inflater.inflate(R.layout.message_inbox_list, parent);
    // Binding against parent rather than the returned view works because the inflated views now
    // sit inside parent's tree.
    return bind(parent);
  }

  @NonNull
  public static MessageInboxListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Each null lookup leaves this block with id set to the view that was not found. For example,
    // if message_inbox_list is absent, the error names that id even though the four text views
    // were found.
    missingId: {
      id = R.id.message_inbox_empty_status_message;
      TextView messageInboxEmptyStatusMessage =
          (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusMessage == null) {
        break missingId;
      }

      id = R.id.message_inbox_empty_status_title;
      TextView messageInboxEmptyStatusTitle =
          (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusTitle == null) {
        break missingId;
      }

      id = R.id.message_inbox_error_status_message;
      TextView messageInboxErrorStatusMessage =
          (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageInboxErrorStatusMessage == null) {
        break missingId;
      }

      id = R.id.message_inbox_error_status_title;
      TextView messageInboxErrorStatusTitle =
          (TextView) DecimalParser.findChildViewById(rootView, id);
      if (messageInboxErrorStatusTitle == null) {
        break missingId;
      }

      id = R.id.message_inbox_list;
      // The cast assumes the view under this id is a RecyclerView; a view of another type throws
      // ClassCastException, not the missing-view error.
      RecyclerView messageInboxList = (RecyclerView) DecimalParser.findChildViewById(rootView, id);
      if (messageInboxList == null) {
        break missingId;
      }

      id = R.id.message_inbox_status_container;
      LinearLayout messageInboxStatusContainer =
          (LinearLayout) DecimalParser.findChildViewById(rootView, id);
      if (messageInboxStatusContainer == null) {
        break missingId;
      }

      id = R.id.message_inbox_status_progress;
      ProgressBar messageInboxStatusProgress =
          (ProgressBar) DecimalParser.findChildViewById(rootView, id);
      if (messageInboxStatusProgress == null) {
        break missingId;
      }

      // rootView is stored with no cast, so unlike the other bindings, any View type can serve as
      // the root here.
      return new MessageInboxListBinding(rootView, messageInboxEmptyStatusMessage,
          messageInboxEmptyStatusTitle, messageInboxErrorStatusMessage, messageInboxErrorStatusTitle,
          messageInboxList, messageInboxStatusContainer, messageInboxStatusProgress);
    }
    // Only reached through a break, so id always holds a looked-up id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
