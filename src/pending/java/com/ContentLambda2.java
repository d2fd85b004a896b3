/*
 * Captures the arguments for one text-field composable and replays them. invoke takes the Composer
 * passed in, derives a key from a fixed constant, calls TextFieldContent.Content with every stored
 * value and returns Unit. Because all values are held in final fields, each invocation makes the
 * same call with the same inputs.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 extends ArityLambda implements Function2 {
    public final String text;
    public final Function1<String, Unit> onTextChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final PositionRepository positionRepository;
    public final Function2<Composer, Integer, Unit> label;
    public final KeyboardOptionsModel keyboardOptions;
    public final InteractionSourceModel interactionSource;
    public final ShapeModel shape;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformationModel visualTransformation;
    public final LayoutCallback layoutCallback;

    public ContentLambda2(String str, Function1 function1, androidx.compose.ui.Modifier dVar, boolean z, PositionRepository positionRepository, Function2 function2, KeyboardOptionsModel yl, InteractionSourceModel dv, ShapeModel yu, int i, int i2, VisualTransformationModel j, LayoutCallback y, int i3) {
        // Declares arity 2, matching the (Composer, Integer) pair that invoke receives.
        super(2);
        this.text = str;
        this.onTextChange = function1;
        this.modifier = dVar;
        this.enabled = z;
        this.positionRepository = positionRepository;
        this.label = function2;
        this.keyboardOptions = yl;
        this.interactionSource = dv;
        this.shape = yu;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = j;
        this.layoutCallback = y;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's Integer is only cast; the key passed on always comes from the same
        // constant, so every call uses identical flags.
        int key = ComposeUtils.key(12582961);
        TextFieldContent.Content(this.text, this.onTextChange, this.modifier, this.enabled, this.positionRepository, this.label, this.keyboardOptions, this.interactionSource, this.shape, this.maxLines, this.minLines, this.visualTransformation, this.layoutCallback, composer, key);
        // Unit is returned because the composable call itself has no result.
        return Unit.INSTANCE;
    }
}
