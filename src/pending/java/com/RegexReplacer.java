/*
 * Kotlin one-argument function that, given a DataStore, calls ComposeStrings.replaceMatches with
 * the stored delimiter char and regex. It passes the transform wrapped in a TransformCallback and
 * returns Unit.
 */
package com;

import androidx.datastore.core.DataStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class RegexReplacer implements Function1 {
    public final char delimiter; 
    public final Regex pattern; 
    public final EventHandler2 transform; 

    @Override 
    public final Object invoke(Object obj) {
        DataStore dataStore = (DataStore) obj;
        TransformCallback wrapped = new TransformCallback(transform, 1);
        ComposeStrings.replaceMatches(dataStore, delimiter, pattern, wrapped);
        return Unit.INSTANCE;
    }

    /**
     * The parameter names differ from the fields: separator is stored as delimiter, and the Regex
     * parameter named delimiter is stored as pattern.
     */
    public RegexReplacer(char separator, Regex delimiter, EventHandler2 eventHandler2) {
        this.delimiter = separator;
        this.pattern = delimiter;
        this.transform = eventHandler2;
    }
}
