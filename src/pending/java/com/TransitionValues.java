/*
 * Holds a view together with a map of captured values and a list of transition listeners. Equality
 * and hashing use the view's identity and the map's contents, but not the listeners.
 */
package com;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public View view;

    public final HashMap values = new HashMap<>();
    public final ArrayList<TransitionListener> transitionListeners = new ArrayList<>();

    public TransitionValues(@NonNull View view) {
        this.view = view;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Dereferences view, so hashCode, and therefore toString, need a view to be set first.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        // Starts with a header holding the content hash in hex, then the view, then each value
        // entry on its own indented line.
        String s = ComposerGroupHelper.concat(SystemHelper.newBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view)
                .append("\n").toString(), "    values:");
        HashMap values = this.values;
        for (String key : (Set<String>) values.keySet()) {
            s = s + "    " + key + ": " + values.get(key) + "\n";
        }
        return s;
    }

    @Deprecated
    public TransitionValues() {
    }
}
