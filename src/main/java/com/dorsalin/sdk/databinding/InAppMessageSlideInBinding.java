/*
 * Wraps the slide-in in-app message layout so callers reach its two action buttons, image,
 * container, title and body text through typed final fields instead of repeated lookups. Callers
 * start at one of the inflate overloads, which inflate R.layout.in_app_message_slide_in and pass
 * the new root to bind. bind can also be called directly on a view that is already inflated. bind
 * resolves every child before it constructs the object, so no field of a constructed binding is
 * null. The instance keeps no other state, and getRoot hands back the root for adding to a window
 * or parent.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.DecimalParser;
import com.RootViewBinding;
import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageSlideInImageView;

public final class InAppMessageSlideInBinding implements RootViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout because bind casts the inflated root to that
   * class; getRoot is the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAction1;

  @NonNull
  public final Button buttonAction2;

  @NonNull
  public final InAppMessageSlideInImageView imageViewImage;

  @NonNull
  public final LinearLayout inAppMessageSlideInContainer;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private InAppMessageSlideInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAction1, @NonNull Button buttonAction2,
      @NonNull InAppMessageSlideInImageView imageViewImage,
      @NonNull LinearLayout inAppMessageSlideInContainer, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.imageViewImage = imageViewImage;
    this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater take layout parameters from parent
   * without adding the view; addView adds it afterwards. When attachToParent is true, parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_app_message_slide_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageSlideInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup leaves id at the value just tried and breaks out of this block. For
    // example, if both buttons are found but imageViewImage is not, id still equals
    // R.id.imageViewImage when control reaches the throw.
    missingId: {
      id = R.id.buttonAction1;
      Button buttonAction1 = (Button) DecimalParser.findChildViewById(rootView, id);
      if (buttonAction1 == null) {
        break missingId;
      }

      id = R.id.buttonAction2;
      Button buttonAction2 = (Button) DecimalParser.findChildViewById(rootView, id);
      if (buttonAction2 == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      InAppMessageSlideInImageView imageViewImage =
          (InAppMessageSlideInImageView) DecimalParser.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInContainer;
      LinearLayout inAppMessageSlideInContainer =
          (LinearLayout) DecimalParser.findChildViewById(rootView, id);
      if (inAppMessageSlideInContainer == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = (TextView) DecimalParser.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) DecimalParser.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new InAppMessageSlideInBinding((CoordinatorLayout) rootView, buttonAction1,
          buttonAction2, imageViewImage, inAppMessageSlideInContainer, textViewBody, textViewTitle);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
