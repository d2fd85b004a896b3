package com;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexedTitleContent implements Function2 {
    public final int stepIndex;

    public IndexedTitleContent(int i) {
        this.stepIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.M(1518029585);
        DateBound dateBound = new DateBound(ComposeStrings.stringResource(this.stepIndex, composer));
        composer.G();
        return dateBound;
    }
}
