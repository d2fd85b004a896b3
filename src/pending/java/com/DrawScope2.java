/*
 * Drawing surface contract with packed-geometry helpers and default-argument adapters. Offsets and
 * sizes are longs that pack two floats, x in the high 32 bits and y in the low 32. Every
 * WithDefaults method except drawWithDefaults takes a bit mask in which a set bit swaps the
 * matching argument for a default before forwarding to the abstract draw method. The defaults are
 * a zero offset, the size remaining to the scope's edge, alpha 1, DrawDefaults.DEFAULT or a fixed
 * blend mode.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DrawScope2 extends DensityScope {
  void drawArc(long color, float startAngle, float sweepAngle, long size, @NotNull Stroke style);

  void drawBlended(@NotNull Brush brush, long topLeft, long size, float alpha, @NotNull DrawStyle style, int blendMode);

  void drawDefault(@NotNull Paint params, @NotNull DrawStyle style, DrawBlock block);

  void drawFilledShape(@NotNull Brush brush, long size, long topLeft, float alpha, float paint);

  void drawImage(@NotNull Brush alpha, long filterQuality, long block, long bl, float br, @NotNull DrawStyle style);

  void drawImageRect(long color, long topLeft, long size, float alpha, @NotNull DrawStyle style, ColorFilter colorFilter, int blendMode);

  void drawLine(long color, float strokeWidth, long cap, @NotNull DrawStyle pathEffect, int alpha);

  void drawOutline(@NotNull Shape alpha, @NotNull Brush alphaBlend, float alphaAnim, @NotNull DrawStyle blendMode, int colorFilter);

  void drawOval(long colorFilter, long filterQuality, long block, float bl, int br, int style);

  void drawPath(@NotNull Shape path, long topLeft, @NotNull DrawStyle size);

  void drawRect(long alpha, long alphaBlend, long alphaAnim, long pathEffect, @NotNull DrawStyle blendMode, int colorFilter);

  @NotNull
  DrawParams getDrawParams();

  @NotNull
  LayoutDirection getLayoutDirection();

  default long getSize() {
    return getDrawParams().getSize();
  }

  default long getCenter() {
    return SizeGeometry.center(getDrawParams().getSize());
  }

  /**
   * Records block into the layer with this scope's layout direction, wrapping this scope and block
   * in a LayerDrawLambda.
   */
  default void record(@NotNull LayerRecorder layer, long size, @NotNull DrawCallback block) {
    layer.record(this, getLayoutDirection(), size, new LayerDrawLambda(0, this, block));
  }

  /**
   * Mask 512 is 0x200, so filterQuality is replaced by 1 and every other argument passes through
   * as given.
   */
  default void drawRoundRect(@NotNull Paint paint, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, @NotNull DrawStyle style, ColorFilter colorFilter, int blendMode, int filterQuality) {
    // Routes through the defaults helper with only the filter quality defaulted.
    drawRoundRectWithDefaults(this, paint, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, 0, 512);
  }

  /**
   * Subtracting a zero offset leaves the scope size unchanged, so the arc spans the whole scope.
   */
  static void drawCenteredArc(DrawScope2 scope, long strokeCap, float strokeWidth, float pathEffect, Stroke alpha) {
    scope.drawArc(strokeCap, strokeWidth, pathEffect, DrawScope2.subtractPackedOffsets(scope.getSize(), 0L), alpha);
  }

  /**
   * Component-wise subtraction of two packed float pairs. Example: first packs (100, 50) and
   * second packs (10, 5), which gives (90, 45), repacked with x high and y low.
   */
  static long subtractPackedOffsets(long first, long second) {
    float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
    float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
    // Masking y's bits to 32 stops a negative float's sign extension from overwriting x in the
    // high half.
    return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
  }

  static void drawImageWithDefaults(DrawScope scope, Brush brush, long topLeft, long size, long extent, DrawStyle style, int mask) {
    // topLeft is resolved before size because the remaining-size case subtracts the resolved
    // offset. Example: scope (200, 100) with mask 4 and topLeft (20, 10) gives size (180, 90);
    // mask 6 gives offset zero and the full (200, 100).
    long resolvedTopLeft = (mask & 2) != 0 ? 0L : topLeft;
    // Bit 0x20 selects the default style; alpha is always 1, whatever the mask.
    scope.drawImage(brush, resolvedTopLeft, (4 & mask) != 0 ? DrawScope2.subtractPackedOffsets(scope.getSize(), resolvedTopLeft) : size, extent, 1f, (mask & 0x20) != 0 ? DrawDefaults.DEFAULT : style);
  }

  /**
   * Bit 4 sets alpha to 1 and bit 8 the default style; blend mode is 3 when bit 0x20 is set and 0
   * otherwise.
   */
  static void drawOutlineWithDefaults(DrawScope2 scope, Shape shape, Brush brush, float alpha, Stroke stroke, int mask) {
    int alphaFlag = 4;
    float resolvedAlpha = (alphaFlag & mask) != 0 ? 1f : alpha;
    DrawStyle resolvedStyle = (mask & 8) != 0 ? DrawDefaults.DEFAULT : stroke;
    int blendMode = (mask & 0x20) != 0 ? 3 : 0;
    scope.drawOutline(shape, brush, resolvedAlpha, resolvedStyle, blendMode);
  }

  /**
   * No mask here: the default style is always used with the given paint and block.
   */
  static void drawWithDefaults(DrawScope scope, Paint paint, DrawBlock block) {
    scope.drawDefault(paint, DrawDefaults.DEFAULT, block);
  }

  /**
   * Bit 2 zeroes srcOffset, 8 zeroes dstOffset, 16 makes dstSize equal srcSize, 0x20 sets alpha 1,
   * 0x40 the default style, 0x100 blend mode 3 and 0x200 filter quality 1; colorFilter always
   * passes through.
   */
  static void drawRoundRectWithDefaults(DrawScope2 scope, Paint paint, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode, int filterQuality, int mask) {
    int blendModeFlag = 0x100;
    int filterQualityFlag = 0x200;
    if((mask & 2) != 0) {
      srcOffset = 0;
    }

    long resolvedDstOffset = (mask & 8) != 0 ? 0 : dstOffset;
    long resolvedDstSize = (mask & 16) != 0 ? srcSize : dstSize;
    scope.drawRoundRect(paint, srcOffset, srcSize, resolvedDstOffset, resolvedDstSize, (mask & 0x20) != 0 ? 1f : alpha, (mask & 0x40) != 0 ? DrawDefaults.DEFAULT : style, colorFilter, (blendModeFlag & mask) != 0 ? 3 : blendMode, (mask & filterQualityFlag) != 0 ? 1 : filterQuality);
  }

  /**
   * Bit 2 sets radius to half the scope's smaller side, 4 moves center to the scope center, 16
   * picks the default style and 0x40 blend mode 3. Example: a 300 by 200 scope with mask 6 uses
   * radius 100 at (150, 100).
   */
  static void drawLineWithDefaults(DrawScope2 scope, long color, float radius, long center, Stroke stroke, int blendMode, int mask) {
    int radiusFlag = 2;
    if((mask & radiusFlag) != 0) {
      radius = SizeMetrics.minDimension(scope.getSize()) / 2f;
    }

    if((mask & 4) != 0) {
      center = scope.getCenter();
    }

    DrawStyle resolvedStyle = (mask & 16) != 0 ? DrawDefaults.DEFAULT : stroke;
    int resolvedBlendMode = (mask & 0x40) != 0 ? 3 : blendMode;
    scope.drawLine(color, radius, center, resolvedStyle, resolvedBlendMode);
  }

  /**
   * Bit 2 zeroes topLeft and 16 picks the default style; blend mode is 3 with bit 0x80 and 0
   * otherwise. size and cornerRadius are never defaulted.
   */
  static void drawRectWithDefaults(DrawScope2 scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
    int topLeftFlag = 2;
    if((mask & topLeftFlag) != 0) {
      topLeft = 0;
    }

    DrawStyle resolvedStyle = (mask & 16) != 0 ? DrawDefaults.DEFAULT : style;
    int blendMode = (mask & 0x80) != 0 ? 3 : 0;
    scope.drawRect(color, topLeft, size, cornerRadius, resolvedStyle, blendMode);
  }

  /**
   * Only bit 16 applies, zeroing value; the last argument is always 3.
   */
  static void drawOvalWithDefaults(DrawScope2 scope, long color, long topLeft, long size, float alpha, int value, int mask) {
    int resolvedValue = (mask & 16) != 0 ? 0 : value;
    scope.drawOval(color, topLeft, size, alpha, resolvedValue, 3);
  }

  /**
   * Only bit 8 applies, swapping the stroke for the default style.
   */
  static void drawPathWithDefaults(DrawScope2 scope, Shape shape, long topLeft, Stroke stroke, int mask) {
    DrawStyle style = (mask & 8) != 0 ? DrawDefaults.DEFAULT : stroke;

    scope.drawPath(shape, topLeft, style);
  }

  static void drawImageRectWithDefaults(DrawScope2 scope, long color, long topLeft, long size, float alpha, ColorFilter colorFilter, int mask) {
    int colorFilterFlag = 0x20;
    long resolvedTopLeft = (mask & 2) != 0 ? 0L : topLeft;
    // Bits 2 and 4 work as in the image helper, 8 sets alpha 1, 0x20 drops the color filter and
    // 0x40 picks blend mode 3, else 0; the style is always the default.
    scope.drawImageRect(color, resolvedTopLeft, (mask & 4) != 0 ? DrawScope2.subtractPackedOffsets(scope.getSize(), resolvedTopLeft) : size, (mask & 8) != 0 ? 1f : alpha, DrawDefaults.DEFAULT, (mask & colorFilterFlag) != 0 ? null : colorFilter, (mask & 0x40) != 0 ? 3 : 0);
  }

  static void drawBlendedWithDefaults(DrawScope2 scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
    int topLeftFlag = 2;
    long resolvedTopLeft = (mask & topLeftFlag) != 0 ? 0L : topLeft;
    // Offset and size follow the same rules as the image helper, so a set bit 4 fills from the
    // resolved offset to the scope edge.
    long resolvedSize = (mask & 4) != 0 ? DrawScope2.subtractPackedOffsets(scope.getSize(), resolvedTopLeft) : size;
    float resolvedAlpha = (mask & 8) != 0 ? 1f : alpha;
    DrawStyle resolvedStyle = (mask & 16) != 0 ? DrawDefaults.DEFAULT : style;
    // Blend mode 3 with bit 0x40; otherwise 6, unlike the 0 the other helpers pass.
    int blendMode = (mask & 0x40) != 0 ? 3 : 6;
    scope.drawBlended(brush, resolvedTopLeft, resolvedSize, resolvedAlpha, resolvedStyle, blendMode);
  }

  /**
   * Only bit 0x40 applies, forcing the last float to 1; size, topLeft and alpha pass through.
   */
  static void drawFilledShapeWithDefaults(DrawScope scope, Brush brush, long size, long topLeft, float alpha, float paint, int mask) {
    scope.drawFilledShape(brush, size, topLeft, alpha, (mask & 0x40) != 0 ? 1f : paint);
  }
}
