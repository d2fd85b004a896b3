package com;

/**
 * Holds one primary and one secondary model together.
 */
public final class ModelPair {
    public final PrimaryModel first;
    public final SecondaryModel second;

    public ModelPair(PrimaryModel primaryModel, SecondaryModel secondaryModel) {
        this.first = primaryModel;
        this.second = secondaryModel;
    }
}
