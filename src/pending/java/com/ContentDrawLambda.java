/*
 * A single Function1 whose behavior depends on type, with its three captured objects cast
 * differently in each branch. Type 0 draws a text field. It highlights at most one range and then
 * paints the laid-out text, clipped when the text overflows. Any other type takes a PriceType
 * argument, fills the price text field from the bid, current or ask price, and dispatches a
 * PriceInputEvent to the sink. Both branches return Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentDrawLambda implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three objects must be passed in the order the chosen branch casts them, or invoke throws
     * a ClassCastException.
     */
    public ContentDrawLambda(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object t) {
        switch(this.type) {
            case 0: {
                TextFieldState state = (TextFieldState) this.first;
                TextFieldValue value = (TextFieldValue) this.second;
                OffsetMapping offsetMapping = (OffsetMapping) this.third;
                DrawScope drawScope = (DrawScope) t;
                TextLayoutResultProxy layoutResultProxy = state.getLayoutResult();
                // Without a layout result, nothing is drawn and Unit is returned.
                if (layoutResultProxy != null) {
                    Canvas canvas = drawScope.getDrawContext().getCanvas();
                    long selectionRange = ((TextRange) ((SnapshotMutableState) state.selectionHighlightRange).getValue()).packedValue;
                    long previewRange = ((TextRange) ((SnapshotMutableState) state.previewHighlightRange).getValue()).packedValue;
                    TextLayoutResult layoutResult = layoutResultProxy.value;
                    MultiParagraph multiParagraph = layoutResult.multiParagraph;
                    TextLayoutInput layoutInput = layoutResult.layoutInput;
                    Paint paint = state.highlightPaint;
                    long backgroundColor = state.selectionBackgroundColor;
                    // Only the first non-collapsed range is highlighted. The state's selection
                    // highlight wins over the preview highlight, and the preview highlight wins
                    // over the field value's own selection.
                    if (!TextRange.isCollapsed(selectionRange)) {
                        paint.setColor(backgroundColor);
                        // Range offsets refer to the original text, so they are mapped through
                        // offsetMapping before the path is requested. A range whose ends map to
                        // the same offset draws nothing.
                        int start = offsetMapping.originalToTransformed(TextRange.getStart(selectionRange));
                        int end = offsetMapping.originalToTransformed(TextRange.getEnd(selectionRange));
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                        }
                    } else if (!TextRange.isCollapsed(previewRange)) {
                        long styleColor = layoutInput.style.getColor();
                        Color color = new Color(styleColor);
                        // 16 marks an unspecified color
                        if (styleColor == 16L) {
                            color = null;
                        }
                        long highlightColor;
                        // The preview uses the text style's color, or Color.DEFAULT when that
                        // color is unspecified.
                        if (color != null) {
                            highlightColor = color.value;
                        } else {
                            highlightColor = Color.DEFAULT;
                        }
                        // The preview color keeps a fifth of its alpha, so an alpha of 1.0 becomes
                        // 0.2.
                        paint.setColor(Color.copyWithAlpha(highlightColor, Color.getAlpha(highlightColor) * 0.2F));
                        int start = offsetMapping.originalToTransformed(TextRange.getStart(previewRange));
                        int end = offsetMapping.originalToTransformed(TextRange.getEnd(previewRange));
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                        }
                    } else if (!TextRange.isCollapsed(value.selection)) {
                        paint.setColor(backgroundColor);
                        long selection = value.selection;
                        int start = offsetMapping.originalToTransformed(TextRange.getStart(selection));
                        int end = offsetMapping.originalToTransformed(TextRange.getEnd(selection));
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                        }
                    }
                    // Clipping happens only when the layout overflows visually and the overflow
                    // value is not 3.
                    boolean clip = layoutResult.hasVisualOverflow() && layoutInput.overflow != 3;
                    if (clip) {
                        long size = layoutResult.size;
                        // Converts the integer width and height into packed float values
                        Rect bounds = RectFactory.create(0L,
                                (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                | 0xffffffffL & Float.floatToRawIntBits((int) (size & 0xffffffffL)));
                        // Saving before clipping lets the finally block restore the canvas. That
                        // restore runs only when clip is true, which keeps save and restore
                        // balanced even if painting throws.
                        canvas.save();
                        canvas.clipRect(bounds);
                    }
                    SpanStyle spanStyle = layoutInput.style.spanStyle;
                    TextDecoration decorationValue = spanStyle.textDecoration;
                    TextForegroundStyle foregroundStyle = spanStyle.foregroundStyle;
                    // A missing decoration, shadow or draw style falls back to
                    // TextDecoration.NONE, Shadow.NONE and Fill respectively.
                    TextDecoration decoration = decorationValue == null ? TextDecoration.NONE : decorationValue;
                    Shadow shadowValue = spanStyle.shadow;
                    Shadow shadow = shadowValue == null ? Shadow.NONE : shadowValue;
                    DrawStyle drawStyleValue = spanStyle.drawStyle;
                    DrawStyle drawStyle = drawStyleValue == null ? Fill.INSTANCE : drawStyleValue;
                    try {
                        Brush brush = foregroundStyle.getBrush();
                        TextForegroundStyle.Unspecified unspecified = TextForegroundStyle.Unspecified.INSTANCE;
                        // A brush foreground paints with the brush and the foreground's alpha, and
                        // any other foreground paints with its color. An Unspecified foreground
                        // uses alpha 1.0 or Color.DEFAULT instead.
                        if (brush != null) {
                            MultiParagraph.paintWithBrush(multiParagraph, canvas, brush,
                                    foregroundStyle != unspecified ? foregroundStyle.getAlpha() : 1.0F, shadow, decoration, drawStyle);
                        } else {
                            MultiParagraph.paintWithColor(multiParagraph, canvas,
                                    foregroundStyle != unspecified ? foregroundStyle.getColor() : Color.DEFAULT, shadow, decoration, drawStyle);
                        }
                    } finally {
                        if (clip) {
                            canvas.restore();
                        }
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                PriceEventSink sink = (PriceEventSink) this.first;
                PriceScreen.State state = (PriceScreen.State) this.second;
                Instrument instrument = (Instrument) this.third;
                PriceType priceType = (PriceType) t;
                MarketModel.Data.Prices prices = state.prices;
                TextFieldValue textValue = prices.textValue;
                // Ordinal 0 takes the bid and ordinal 2 the ask, each formatted with the
                // instrument's digits. Ordinal 1 takes the current price unchanged, and any other
                // ordinal throws ClosingDealException.
                int ordinal = priceType.ordinal();
                Object price;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new ClosingDealException(0);
                        }
                        price = PriceFormatter.format(prices.ask, (int) instrument.digits, 2);
                    } else {
                        price = prices.current;
                    }
                } else {
                    price = PriceFormatter.format(prices.bid, (int) instrument.digits, 2);
                }
                // The chosen price's string becomes the field's new text, and it is dispatched
                // together with the price type.
                TextFieldValue newValue = TextFieldValue.copy(textValue, price.toString(), 0L, 6);
                sink.dispatch(new PriceInputEvent(newValue, priceType, true, 16));
                return Unit.INSTANCE;
            }
        }
    }
}
