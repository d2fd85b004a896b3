/*
 * Binds the document-selector screen layout: inflate builds sns_fragment_document_selector and
 * hands its root to bind, which resolves ten required child views by ID and casts the root to
 * SNSBackgroundConstraintLayout. The resulting object keeps final references to those views, so
 * callers reach them without further lookups. Lookups run in a fixed order and stop at the first
 * absent view, whose resource name goes into the thrown NullPointerException.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.ChildViewFinder;
import com.RootViewBinding;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSCountrySelectorView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class FragmentDocumentSelectorBinding implements RootViewBinding {
  @NonNull
  public final SNSBackgroundConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final SNSCountrySelectorView countrySelector;

  @NonNull
  public final SNSH2TextView countryTitle;

  @NonNull
  public final SNSSubtitle2TextView documentsEmpty;

  @NonNull
  public final SNSH2TextView documentsTitle;

  @NonNull
  public final SNSCaptionTextView footer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final SNSToolbarView toolbar;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one was
   * found before calling this.
   */
  public FragmentDocumentSelectorBinding(@NonNull SNSBackgroundConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull SNSCountrySelectorView countrySelector,
      @NonNull SNSH2TextView countryTitle, @NonNull SNSSubtitle2TextView documentsEmpty,
      @NonNull SNSH2TextView documentsTitle, @NonNull SNSCaptionTextView footer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LinearLayout list, @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.countrySelector = countrySelector;
    this.countryTitle = countryTitle;
    this.documentsEmpty = documentsEmpty;
    this.documentsTitle = documentsTitle;
    this.footer = footer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; letting the inflater attach
    // would return parent instead and break the root cast in bind.
    View root = inflater.inflate(R.layout.sns_fragment_document_selector, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentSelectorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the ID that failed.
    missingId: {
      // id is reassigned before each lookup so that at any break it names the view being searched
      // for.
      id = R.id.sns_container;
      // A view found under this ID but of another class fails the cast with ClassCastException
      // instead of producing the missing-view message.
      FragmentContainerView container = (FragmentContainerView) ChildViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sns_country_selector;
      SNSCountrySelectorView countrySelector = (SNSCountrySelectorView) ChildViewFinder.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.sns_country_title;
      SNSH2TextView countryTitle = (SNSH2TextView) ChildViewFinder.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.sns_documents_empty;
      SNSSubtitle2TextView documentsEmpty = (SNSSubtitle2TextView) ChildViewFinder.findChildViewById(rootView, id);
      if (documentsEmpty == null) {
        break missingId;
      }

      id = R.id.sns_documents_title;
      SNSH2TextView documentsTitle = (SNSH2TextView) ChildViewFinder.findChildViewById(rootView, id);
      if (documentsTitle == null) {
        break missingId;
      }

      id = R.id.sns_footer;
      SNSCaptionTextView footer = (SNSCaptionTextView) ChildViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.sns_guideline_end;
      Guideline guidelineEnd = (Guideline) ChildViewFinder.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.sns_guideline_start;
      Guideline guidelineStart = (Guideline) ChildViewFinder.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.sns_list;
      LinearLayout list = (LinearLayout) ChildViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = (SNSToolbarView) ChildViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null; a root that is not an
      // SNSBackgroundConstraintLayout fails this cast.
      return new FragmentDocumentSelectorBinding((SNSBackgroundConstraintLayout) rootView, container,
          countrySelector, countryTitle, documentsEmpty, documentsTitle, footer, guidelineEnd,
          guidelineStart, list, toolbar);
    }
    // Example: if sns_footer is absent, the first five lookups succeed, the sixth breaks out with
    // id set to sns_footer, and getResourceName yields its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
