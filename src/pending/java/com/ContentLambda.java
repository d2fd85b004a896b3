/*
 * Compose content lambda that captures a chart item's size, image flag, click handler and
 * modifier. When called, it renders ChartTypeKt.ChartTypeItem with those captured values.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int $width;
    public final int $height;
    public final boolean $isImageExists;
    public final Function0<Unit> $onChartClick;

    public final androidx.compose.ui.d $modifier;

    public ContentLambda(int width, int height, boolean isImageExists, Function0<Unit> onChartClick, androidx.compose.ui.d modifier, int flags) {
        this.$width = width;
        this.$height = height;
        this.$isImageExists = isImageExists;
        this.$onChartClick = onChartClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        int changed = ComposeUtils.updateChangedFlags(1);
        ChartTypeKt.ChartTypeItem(this.$width, this.$height, this.$isImageExists, this.$onChartClick, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }

}
