/*
 * Clearing detaches the presenter, then touches its listener; detach has already run even if that
 * second step throws.
 */
package com;

public final class DisposeCallback implements ClearableAction {
    public final Presenter presenter;

    public DisposeCallback(Presenter promoCardsPresenter) {
        this.presenter = promoCardsPresenter;
    }

    @Override // com.ClearableAction
    public final void clear() {
        Presenter promoCardsPresenter = this.presenter;
        promoCardsPresenter.detach();
        // Fails fast if the listener is missing
        promoCardsPresenter.listener.getClass();
    }
}
