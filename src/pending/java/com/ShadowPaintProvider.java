/*
 * Supplies an anti-aliased Paint with a shadow layer, whose radius comes from the layout's
 * dimension resource and whose color comes from the context. Each invoke builds a new Paint.
 */
package com;

import android.content.Context;
import android.graphics.Paint;

import com.usabilla.sdk.ubform.customViews.ShadowLinearLayout;

import kotlin.jvm.functions.Function0;

public final class ShadowPaintProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ShadowLinearLayout layout;
    public final Context $context;

    public ShadowPaintProvider(Context context, ShadowLinearLayout shadowLinearLayout) {
        super(0);
        this.layout = shadowLinearLayout;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint(1);
        // Zero x and y offsets center the shadow under the shape.
        paint.setShadowLayer(this.layout.getResources().getDimension(com.pellaza.pa.markets.R.dimen.ub_banner_shadow_radius), 0.0F, 0.0F, this.$context.getColor(com.pellaza.pa.markets.R.color.ub_shadow));
        return paint;
    }
}
