/*
 * Holds typed references to the views of the rich-style slide-in layout. The inflate methods
 * create R.layout.in_app_message_richstyle_slide_in, optionally add it to a parent, and hand the
 * root to bind. bind fetches ten children by id through DecimalParser.findChildViewById and builds
 * the binding only when all ten are found. A missing child makes bind throw a NullPointerException
 * naming that child's id. The root must be a CoordinatorLayout and is kept only as rootView, which
 * getRoot returns.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.DecimalParser;
import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RowFlexLayout;
import com.RootViewBinding;

public final class InAppMessageRichstyleSlideInBinding implements RootViewBinding {
    @NonNull
    public final InAppCloseButtonView buttonClose;
    @NonNull
    public final RowFlexLayout buttonsContainer;
    /**
     * The view bind received, cast to CoordinatorLayout; no other field refers to it.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final FrameLayoutWithoutOverflow inAppMessageSlideInBackground;
    @NonNull
    public final InAppImageView inAppMessageSlideInBackgroundImage;
    @NonNull
    public final LinearLayout inAppMessageSlideInBody;
    @NonNull
    public final CardView inAppMessageSlideInContainer;
    @NonNull
    public final InAppImageView inAppMessageSlideInLeftImage;
    @NonNull
    public final InAppImageView inAppMessageSlideInRightImage;
    @NonNull
    public final InAppLabelView textViewBody;
    @NonNull
    public final InAppLabelView textViewTitle;

    /**
     * Private, so instances come only from bind. Values are stored unchecked. Three InAppImageView
     * and two InAppLabelView parameters share types, so a reordered call in bind would compile
     * while wiring images or labels to the wrong fields.
     */
    private InAppMessageRichstyleSlideInBinding(@NonNull CoordinatorLayout rootView, @NonNull InAppCloseButtonView buttonClose, @NonNull RowFlexLayout buttonsContainer, @NonNull FrameLayoutWithoutOverflow inAppMessageSlideInBackground, @NonNull InAppImageView inAppMessageSlideInBackgroundImage, @NonNull LinearLayout inAppMessageSlideInBody, @NonNull CardView inAppMessageSlideInContainer, @NonNull InAppImageView inAppMessageSlideInLeftImage, @NonNull InAppImageView inAppMessageSlideInRightImage, @NonNull InAppLabelView textViewBody, @NonNull InAppLabelView textViewTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonsContainer = buttonsContainer;
        this.inAppMessageSlideInBackground = inAppMessageSlideInBackground;
        this.inAppMessageSlideInBackgroundImage = inAppMessageSlideInBackgroundImage;
        this.inAppMessageSlideInBody = inAppMessageSlideInBody;
        this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
        this.inAppMessageSlideInLeftImage = inAppMessageSlideInLeftImage;
        this.inAppMessageSlideInRightImage = inAppMessageSlideInRightImage;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Lookups run in a fixed order, each nested inside the previous null check, so the walk ends
     * at the first missing view. id is reassigned before each lookup, so it equals the failed id
     * when control reaches the throw.
     */
    @NonNull
    public static InAppMessageRichstyleSlideInBinding bind(@NonNull View view) {
        int id = R.id.buttonClose;
        InAppCloseButtonView inAppCloseButtonView = (InAppCloseButtonView) DecimalParser.findChildViewById(view, id);
        if (inAppCloseButtonView != null) {
            id = R.id.buttonsContainer;
            RowFlexLayout rowFlexLayout = (RowFlexLayout) DecimalParser.findChildViewById(view, id);
            if (rowFlexLayout != null) {
                id = R.id.inAppMessageSlideInBackground;
                FrameLayoutWithoutOverflow frameLayoutWithoutOverflow = (FrameLayoutWithoutOverflow) DecimalParser.findChildViewById(view, id);
                if (frameLayoutWithoutOverflow != null) {
                    id = R.id.inAppMessageSlideInBackgroundImage;
                    InAppImageView inAppImageView = (InAppImageView) DecimalParser.findChildViewById(view, id);
                    if (inAppImageView != null) {
                        id = R.id.inAppMessageSlideInBody;
                        LinearLayout linearLayout = (LinearLayout) DecimalParser.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.inAppMessageSlideInContainer;
                            CardView cardView = (CardView) DecimalParser.findChildViewById(view, id);
                            if (cardView != null) {
                                id = R.id.inAppMessageSlideInLeftImage;
                                InAppImageView inAppImageView2 = (InAppImageView) DecimalParser.findChildViewById(view, id);
                                if (inAppImageView2 != null) {
                                    id = R.id.inAppMessageSlideInRightImage;
                                    InAppImageView inAppImageView3 = (InAppImageView) DecimalParser.findChildViewById(view, id);
                                    if (inAppImageView3 != null) {
                                        id = R.id.textViewBody;
                                        InAppLabelView inAppLabelView = (InAppLabelView) DecimalParser.findChildViewById(view, id);
                                        if (inAppLabelView != null) {
                                            id = R.id.textViewTitle;
                                            InAppLabelView inAppLabelView2 = (InAppLabelView) DecimalParser.findChildViewById(view, id);
                                            if (inAppLabelView2 != null) {
                                                // The root is cast only here, once all ten lookups
                                                // succeeded, so a root that is not a
                                                // CoordinatorLayout throws a ClassCastException at
                                                // this line. The background image precedes the body
                                                // and container, and the left image precedes the
                                                // right, matching the constructor.
                                                return new InAppMessageRichstyleSlideInBinding((CoordinatorLayout) view, inAppCloseButtonView, rowFlexLayout, frameLayoutWithoutOverflow, inAppImageView, linearLayout, cardView, inAppImageView2, inAppImageView3, inAppLabelView, inAppLabelView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup through inAppMessageSlideInLeftImage succeeds but
        // inAppMessageSlideInRightImage is absent, id still holds
        // R.id.inAppMessageSlideInRightImage, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent and no attaching, so LayoutInflater does not apply the layout attributes of the
     * layout's root element.
     */
    @NonNull
    public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup is given to LayoutInflater only for building layout params, because attachToRoot
     * is always false. addView attaches afterwards, so attachToParent true needs a non-null
     * viewGroup.
     */
    @NonNull
    public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.in_app_message_richstyle_slide_in, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrowed return type, so callers get the CoordinatorLayout without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
