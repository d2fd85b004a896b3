/*
 * Looks up specific child views inside Material toolbars and supplies a comparator that orders
 * views by their top edge. Both finders scan only the toolbar's direct children, in child order,
 * and do not descend into nested view groups.
 */
package com;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.Comparator;

public final class ToolbarViews {

  /**
   * Finds the child ImageButton that currently shows the toolbar's navigation icon, or returns
   * null.
   */
  public static ImageButton findNavigationButton(@NonNull SearchBar toolbar) {
    Drawable navigationIcon = toolbar.getNavigationIcon();
    // With no navigation icon set there is nothing to match against, so the scan is skipped.
    if (navigationIcon == null) {
      return null;
    }

    for (int c = 0; c < toolbar.getChildCount(); c++) {
      View child = toolbar.getChildAt(c);
      // Compares drawables by identity, so an ImageButton showing an equal but separate drawable
      // instance does not match.
      if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == navigationIcon) {
        return (ImageButton) child;
      }
    }
    return null;
  }

  public static ArrayList<TextView> findTextViewsByText(
          @NonNull MaterialToolbar toolbar, CharSequence text) {
    ArrayList<TextView> textViews = new ArrayList<>();
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      // TextUtils.equals compares the characters and accepts null on either side, so a null text
      // matches only children whose text is also null.
      if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), text)) {
        textViews.add((TextView) child);
      }
    }
    // Returns an empty list, never null, when no child matches.
    return textViews;
  }

  public static final Comparator<View> topComparator =
          new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
              // Smaller top values sort first; e.g. tops 40 and 10 give 30, so the view at 10
              // comes first.
              return a.getTop() - b.getTop();
            }
          };
}
