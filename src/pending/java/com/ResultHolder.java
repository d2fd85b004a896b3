package com;

import android.content.ContentResolver;

import java.util.ArrayList;

/**
 * Holds four values; the no-argument form starts from fresh values and the default source.
 */
public final class ResultHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object source;

    public ResultHolder() {
        first = Factories.create();
        second = Factories.create();
        third = Factories.create();
        source = Defaults.SOURCE;
    }

    /**
     * Parameter order differs from field order: third comes first, then source, first, second.
     */
    public ResultHolder(ArrayList third, Source source, Connector first, ContentResolver second) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
