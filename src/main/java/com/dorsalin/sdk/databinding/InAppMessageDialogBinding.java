/*
 * Holds typed references to the views of the in-app message dialog layout. The inflate methods
 * create R.layout.in_app_message_dialog and pass its root to bind. bind fetches each required
 * child by id through DecimalParser.findChildViewById and builds the binding only if every lookup
 * returns a view; otherwise it throws. getRoot hands back the view that bind received.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DecimalParser;
import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageDialogImageView;
import com.RootViewBinding;

public final class InAppMessageDialogBinding implements RootViewBinding {
    @NonNull
    public final Button buttonAction1;
    @NonNull
    public final Button buttonAction2;
    @NonNull
    public final Button buttonClose;
    @NonNull
    public final Space buttonSpace;
    @NonNull
    public final InAppMessageDialogImageView imageViewImage;
    @NonNull
    public final ConstraintLayout inAppMessageDialogContainer;
    /**
     * Same object as inAppMessageDialogContainer, because bind passes the received root for both;
     * getRoot returns this reference.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout linearLayoutBackground;
    @NonNull
    public final TextView textViewBody;
    @NonNull
    public final TextView textViewTitle;
    /**
     * A child found by id, unlike inAppMessageDialogContainer, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout inAppMessageDialogRoot;

    /**
     * Stores its arguments without checking them. Three Buttons and two TextViews arrive side by
     * side, so a swapped argument in bind would still compile but would bind the wrong view.
     */
    private InAppMessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction1, @NonNull Button buttonAction2, @NonNull Button buttonClose, @NonNull Space buttonSpace, @NonNull InAppMessageDialogImageView imageViewImage, @NonNull ConstraintLayout inAppMessageDialogContainer, @NonNull ConstraintLayout inAppMessageDialogRoot, @NonNull LinearLayout linearLayoutBackground, @NonNull TextView textViewBody, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonAction1 = buttonAction1;
        this.buttonAction2 = buttonAction2;
        this.buttonClose = buttonClose;
        this.buttonSpace = buttonSpace;
        this.imageViewImage = imageViewImage;
        this.inAppMessageDialogContainer = inAppMessageDialogContainer;
        this.inAppMessageDialogRoot = inAppMessageDialogRoot;
        this.linearLayoutBackground = linearLayoutBackground;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Each lookup is nested in the null check of the one before, so the first missing view ends
     * the walk. id is set before every lookup, so after a failure it names the missing view.
     */
    @NonNull
    public static InAppMessageDialogBinding bind(@NonNull View view) {
        int id = R.id.buttonAction1;
        Button button = (Button) DecimalParser.findChildViewById(view, id);
        if (button != null) {
            id = R.id.buttonAction2;
            Button button2 = (Button) DecimalParser.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.buttonClose;
                Button button3 = (Button) DecimalParser.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.buttonSpace;
                    Space space = (Space) DecimalParser.findChildViewById(view, id);
                    if (space != null) {
                        id = R.id.imageViewImage;
                        InAppMessageDialogImageView inAppMessageDialogImageView = (InAppMessageDialogImageView) DecimalParser.findChildViewById(view, id);
                        if (inAppMessageDialogImageView != null) {
                            // The root is cast only after five children were found. A root that is
                            // not a ConstraintLayout therefore fails here with a
                            // ClassCastException, not with the missing-view exception.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            id = R.id.inAppMessageDialogRoot;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) DecimalParser.findChildViewById(view, id);
                            if (constraintLayout2 != null) {
                                id = R.id.linearLayoutBackground;
                                LinearLayout linearLayout = (LinearLayout) DecimalParser.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.textViewBody;
                                    TextView textView = (TextView) DecimalParser.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.textViewTitle;
                                        TextView textView2 = (TextView) DecimalParser.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            return new InAppMessageDialogBinding((ConstraintLayout) view, button, button2, button3, space, inAppMessageDialogImageView, constraintLayout, constraintLayout2, linearLayout, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: buttonAction1 and buttonAction2 are found but buttonClose is absent. id still
        // holds R.id.buttonClose, so the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, LayoutInflater ignores the layout attributes of the layout's root element.
     */
    @NonNull
    public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup goes to LayoutInflater only for building layout params, with attachToRoot fixed at
     * false. Attaching is done by addView afterwards, so attachToParent true needs a non-null
     * viewGroup.
     */
    @NonNull
    public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.in_app_message_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
