/*
 * Wraps the inflated message inbox list activity layout: its LinearLayout root plus typed
 * references to the app bar, the frame container and the toolbar. The inflate overloads build the
 * view tree and then hand its root to bind, or a caller can call bind directly on a tree that
 * already exists. bind looks up the three children by id in a fixed order and constructs the
 * binding only once all of them are found. A missing child stops the lookup and raises a
 * NullPointerException that names the first absent id.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.DecimalParser;
import com.dorsalin.sdk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.RootViewBinding;

public final class MessageInboxListActivityBinding implements RootViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private MessageInboxListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root and not the parent, and bind receives that root. Passing parent still lets the inflater
    // build LayoutParams for the root. parent may be null only when attachToParent is false,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.message_inbox_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the absent view's
    // id. Reaching the return inside means all three views were found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) DecimalParser.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) DecimalParser.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) DecimalParser.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MessageInboxListActivityBinding((LinearLayout) rootView, appBarLayout, container,
          toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
