/*
 * A List subtype that adds snapshots, transform registration, indexed access and a collection
 * view.
 */
package com;

import java.util.List;

public interface ReadOnlyList extends List {
    ReadOnlyList snapshot();

    void addTransform(StringConverter stringConverter);

    Object getAt(int i);

    List<?> toCollectionView();
}
