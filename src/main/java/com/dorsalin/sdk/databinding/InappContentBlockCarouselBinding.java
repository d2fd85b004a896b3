/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, and
 * exposes the ViewPager2 used for the content block carousel. Unlike bindings that return their
 * own inflated root, inflate attaches the views to parent and then binds parent itself, so getRoot
 * returns that parent.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.DecimalParser;
import com.RootViewBinding;
import com.dorsalin.sdk.R;

public final class InappContentBlockCarouselBinding implements RootViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 contentBlockCarouselPager;

  private InappContentBlockCarouselBinding(@NonNull View rootView,
      @NonNull ViewPager2 contentBlockCarouselPager) {
    this.rootView = rootView;
    this.contentBlockCarouselPager = contentBlockCarouselPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this check reports it by name
    // before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the pager ends up as a descendant of parent,
    // which is why bind searches parent.
    inflater.inflate(R.layout.inapp_content_block_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static InappContentBlockCarouselBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.content_block_carousel_pager;
      ViewPager2 contentBlockCarouselPager =
          (ViewPager2) DecimalParser.findChildViewById(rootView, id);
      if (contentBlockCarouselPager == null) {
        break missingId;
      }

      return new InappContentBlockCarouselBinding(rootView, contentBlockCarouselPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
