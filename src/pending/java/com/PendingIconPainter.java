/*
 * A composable singleton that builds a pending-transaction icon. It combines a remembered 16 by 16
 * drawn painter and the pending drawable, tinted with the theme color, into one multi-painter with
 * the drawn painter first.
 */
package com;

import com.pellaza.uikit.utils.DrawPainterKt$drawPainter$1;
import com.pellaza.uikit.utils.PainterFactory;
import com.pellaza.uikit.utils.PainterUtils;

import kotlin.jvm.functions.Function2;

public final class PendingIconPainter implements Function2 {
    public static final PendingIconPainter INSTANCE = new PendingIconPainter();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Every startReplaceGroup must be matched by an endReplaceGroup in nested order. A missing
        // or reordered end call would leave the composer's groups unbalanced.
        composer.startReplaceGroup(760904566);
        float f = (float) 16;
        composer.startReplaceGroup(1849434622);
        Object remembered = composer.rememberedValue();
        // The DrawScopeBlock is created only the first time this position composes. Later
        // recompositions reuse the remembered instance.
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new DrawScopeBlock(1);
            composer.updateRememberedValue(remembered);
        }
        Function2 drawBlock = (Function2) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(628522798);
        DrawPainterKt$drawPainter$1 drawPainter = DrawPainters.rememberDrawPainter(DpSizes.of(f, f), drawBlock, composer, 0);
        composer.endReplaceGroup();
        IconSpec rememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.pellaza.pa.markets.R.drawable.ic_fbs2_transaction_pending, composer, 0), 0L, AppTheme.getColors(composer).tint, 0.0f, 0.0f, 0.0f, composer, 0, 29);
        IconSpec result = PainterUtils.rememberMultiPainter(new IconSpec[]{drawPainter, rememberPainter}, composer);
        composer.endReplaceGroup();
        return result;
    }
}
