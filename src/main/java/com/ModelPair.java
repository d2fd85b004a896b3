/*
 * Holds a map from classes to boolean flags and a Hilt ViewModel component builder, stored as
 * given in two final public fields.
 */
package com;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

public final class ModelPair {
    public final Map<Class<?>, Boolean> first;
    public final ViewModelComponentBuilder second;

    public ModelPair(Map<Class<?>, Boolean> primaryModel, ViewModelComponentBuilder secondaryModel) {
        this.first = primaryModel;
        this.second = secondaryModel;
    }
}
