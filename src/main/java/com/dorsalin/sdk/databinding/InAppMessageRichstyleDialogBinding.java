/*
 * Holds typed references to the views of the rich-style in-app dialog layout. Both inflate methods
 * create R.layout.in_app_message_richstyle_dialog, optionally add it to a parent, and pass its
 * root to bind. bind fetches thirteen children by id through DecimalParser.findChildViewById in a
 * fixed order. It constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException that names the first missing id. The root must be a RelativeLayout and is
 * stored twice, as rootView and as inAppMessageDialogWindow.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.DecimalParser;
import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RelativeLayoutWithMaxWidth;
import com.dorsalin.sdk.view.layout.RowFlexLayout;
import com.RootViewBinding;

public final class InAppMessageRichstyleDialogBinding implements RootViewBinding {
    @NonNull
    public final InAppCloseButtonView buttonClose;
    @NonNull
    public final RowFlexLayout buttonsContainer;
    /**
     * Returned by getRoot; holds the same object as inAppMessageDialogWindow.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayoutWithoutOverflow inAppMessageDialogBackground;
    @NonNull
    public final InAppImageView inAppMessageDialogBackgroundImage;
    @NonNull
    public final LinearLayout inAppMessageDialogBody;
    @NonNull
    public final InAppImageView inAppMessageDialogBottomImage;
    @NonNull
    public final CardView inAppMessageDialogContainer;
    @NonNull
    public final ScrollView inAppMessageDialogContent;
    /**
     * Typed as plain View, so bind accepts whatever view carries this id without a cast.
     */
    @NonNull
    public final View inAppMessageDialogSpacer;
    @NonNull
    public final InAppImageView inAppMessageDialogTopImage;
    @NonNull
    public final RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter;
    /**
     * Not a lookup result: bind fills it with the root view itself.
     */
    @NonNull
    public final RelativeLayout inAppMessageDialogWindow;
    @NonNull
    public final InAppLabelView textViewBody;
    @NonNull
    public final InAppLabelView textViewTitle;

    /**
     * Private, so bind is the only way to build one. Arguments are stored as given. With three
     * InAppImageView, two InAppLabelView and two RelativeLayout parameters, reordering the call in
     * bind would still compile but would wire views to the wrong fields.
     */
    private InAppMessageRichstyleDialogBinding(@NonNull RelativeLayout rootView, @NonNull InAppCloseButtonView buttonClose, @NonNull RowFlexLayout buttonsContainer, @NonNull FrameLayoutWithoutOverflow inAppMessageDialogBackground, @NonNull InAppImageView inAppMessageDialogBackgroundImage, @NonNull LinearLayout inAppMessageDialogBody, @NonNull InAppImageView inAppMessageDialogBottomImage, @NonNull CardView inAppMessageDialogContainer, @NonNull ScrollView inAppMessageDialogContent, @NonNull View inAppMessageDialogSpacer, @NonNull InAppImageView inAppMessageDialogTopImage, @NonNull RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter, @NonNull RelativeLayout inAppMessageDialogWindow, @NonNull InAppLabelView textViewBody, @NonNull InAppLabelView textViewTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonsContainer = buttonsContainer;
        this.inAppMessageDialogBackground = inAppMessageDialogBackground;
        this.inAppMessageDialogBackgroundImage = inAppMessageDialogBackgroundImage;
        this.inAppMessageDialogBody = inAppMessageDialogBody;
        this.inAppMessageDialogBottomImage = inAppMessageDialogBottomImage;
        this.inAppMessageDialogContainer = inAppMessageDialogContainer;
        this.inAppMessageDialogContent = inAppMessageDialogContent;
        this.inAppMessageDialogSpacer = inAppMessageDialogSpacer;
        this.inAppMessageDialogTopImage = inAppMessageDialogTopImage;
        this.inAppMessageDialogWidthLimiter = inAppMessageDialogWidthLimiter;
        this.inAppMessageDialogWindow = inAppMessageDialogWindow;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Every lookup sits inside the null check of the previous one, so lookups stop at the first
     * missing view. The local id is overwritten just before each lookup, so it still equals the id
     * that failed when control falls through to the throw.
     */
    @NonNull
    public static InAppMessageRichstyleDialogBinding bind(@NonNull View view) {
        int id = R.id.buttonClose;
        InAppCloseButtonView inAppCloseButtonView = (InAppCloseButtonView) DecimalParser.findChildViewById(view, id);
        if (inAppCloseButtonView != null) {
            id = R.id.buttonsContainer;
            RowFlexLayout rowFlexLayout = (RowFlexLayout) DecimalParser.findChildViewById(view, id);
            if (rowFlexLayout != null) {
                id = R.id.inAppMessageDialogBackground;
                FrameLayoutWithoutOverflow frameLayoutWithoutOverflow = (FrameLayoutWithoutOverflow) DecimalParser.findChildViewById(view, id);
                if (frameLayoutWithoutOverflow != null) {
                    id = R.id.inAppMessageDialogBackgroundImage;
                    InAppImageView inAppImageView = (InAppImageView) DecimalParser.findChildViewById(view, id);
                    if (inAppImageView != null) {
                        id = R.id.inAppMessageDialogBody;
                        LinearLayout linearLayout = (LinearLayout) DecimalParser.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.inAppMessageDialogBottomImage;
                            InAppImageView inAppImageView2 = (InAppImageView) DecimalParser.findChildViewById(view, id);
                            if (inAppImageView2 != null) {
                                id = R.id.inAppMessageDialogContainer;
                                CardView cardView = (CardView) DecimalParser.findChildViewById(view, id);
                                if (cardView != null) {
                                    id = R.id.inAppMessageDialogContent;
                                    ScrollView scrollView = (ScrollView) DecimalParser.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        id = R.id.inAppMessageDialogSpacer;
                                        View view2 = DecimalParser.findChildViewById(view, id);
                                        if (view2 != null) {
                                            id = R.id.inAppMessageDialogTopImage;
                                            InAppImageView inAppImageView3 = (InAppImageView) DecimalParser.findChildViewById(view, id);
                                            if (inAppImageView3 != null) {
                                                id = R.id.inAppMessageDialogWidthLimiter;
                                                RelativeLayoutWithMaxWidth relativeLayoutWithMaxWidth = (RelativeLayoutWithMaxWidth) DecimalParser.findChildViewById(view, id);
                                                if (relativeLayoutWithMaxWidth != null) {
                                                    // The root is cast here, after eleven lookups
                                                    // succeeded. A root of another type throws a
                                                    // ClassCastException instead of the missing-view
                                                    // exception. This same reference fills both rootView
                                                    // and inAppMessageDialogWindow.
                                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                                    id = R.id.textViewBody;
                                                    InAppLabelView inAppLabelView = (InAppLabelView) DecimalParser.findChildViewById(view, id);
                                                    if (inAppLabelView != null) {
                                                        id = R.id.textViewTitle;
                                                        InAppLabelView inAppLabelView2 = (InAppLabelView) DecimalParser.findChildViewById(view, id);
                                                        if (inAppLabelView2 != null) {
                                                            // Argument order follows the constructor parameters,
                                                            // not the field declarations. relativeLayout appears
                                                            // twice: first as rootView and again as
                                                            // inAppMessageDialogWindow.
                                                            return new InAppMessageRichstyleDialogBinding(relativeLayout, inAppCloseButtonView, rowFlexLayout, frameLayoutWithoutOverflow, inAppImageView, linearLayout, inAppImageView2, cardView, scrollView, view2, inAppImageView3, relativeLayoutWithMaxWidth, relativeLayout, inAppLabelView, inAppLabelView2);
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
                }
            }
        }
        // Reached only after a failed lookup. Example: if all lookups up to
        // inAppMessageDialogContent succeed and inAppMessageDialogSpacer is absent, id still holds
        // R.id.inAppMessageDialogSpacer, and getResourceName turns it into the name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, LayoutInflater does not apply
     * the layout attributes of the layout's root element.
     */
    @NonNull
    public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup reaches LayoutInflater only for building layout params, since attachToRoot is
     * always false there. Attaching is left to addView, which needs a non-null viewGroup when
     * attachToParent is true.
     */
    @NonNull
    public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.in_app_message_richstyle_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrowed return type, so callers get the RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
