package com;

/**
 * Passes the view holder source straight to the base class.
 */
public class HolderAdapter extends ViewHolderBase {
    public HolderAdapter(ViewHolderSource hw) {
        super(hw);
    }
}
