package com;

/**
 * Keeps the store it is given and has no behaviour of its own.
 */
public final class ProfileStateHolder {

    public final CountrySelectionStore source;

    public ProfileStateHolder(CountrySelectionStore source) {
        this.source = source;
    }
}
