/*
 * Click listener that ignores the clicked view and sends each click to the presenter held by its
 * view holder reference, read at click time.
 */
package com;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final ViewHolderRef viewHolderRef;

    public PresenterClickListener(ViewHolderRef viewHolderRef) {
        this.viewHolderRef = viewHolderRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.viewHolderRef.presenter.handleClick();
    }
}
