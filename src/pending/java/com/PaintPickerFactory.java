/*
 * Builds a horizontal toolbar with a marker button, a pencil button, a spacer and a color picker,
 * tinted from the UbColors text color. Each button shows an inactive icon until it is selected,
 * then a layered color-plus-outline icon. Each button's click listener gets this factory, its own
 * brush, its own image view and the shared layout. The color handler gets both layered drawables
 * and both buttons, so a picked color can reach both tools. colorListener takes a PaintTool; it
 * starts as the shared no-op listener and is public and mutable.
 */
package com;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.pellaza.pa.markets.R;
import com.usabilla.sdk.ubform.sdk.form.model.UbColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PaintPickerFactory implements ToolbarItemFactory<PaintTool> {
    /**
     * Gives the text color for tinting and the text and card colors for the picker.
     */
    @NotNull
    public final UbColors colors;
    @NotNull
    public Function1<? super PaintTool, Unit> colorListener;

    public PaintPickerFactory(@NotNull UbColors ubColors) {
        this.colors = ubColors;
        this.colorListener = NoOpColorListener.INSTANCE;
    }

    @Override
    @NotNull
    public final LinearLayout createView(@NotNull Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Gravity 17 is CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16), so the children sit
        // centred.
        linearLayout.setGravity(17);
        // Each layer drawable puts a themed vector color layer under an outline; these same
        // instances are later given to ColorSelectedHandler.
        LayerDrawable layerDrawableBuildLayerDrawable = buildLayerDrawable(context, R.drawable.ub_marker_color, R.drawable.ub_marker_outline);
        LayerDrawable layerDrawableBuildLayerDrawable2 = buildLayerDrawable(context, R.drawable.ub_pencil_color, R.drawable.ub_pencil_outline);
        int i = R.drawable.ub_marker_inactive;
        // Shows the layered icon only while the view is selected, and the tinted inactive icon
        // otherwise.
        StateListDrawable stateListDrawableBuildStateDrawable = buildStateDrawable(context, layerDrawableBuildLayerDrawable, i);
        StateListDrawable stateListDrawableBuildStateDrawable2 = buildStateDrawable(context, layerDrawableBuildLayerDrawable2, R.drawable.ub_pencil_inactive);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.ub_marker_padding_sides);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.ub_pencil_padding_sides);
        // The stroke widths become the brush widths, while the padding values set only each
        // button's left and right padding.
        int dimensionPixelSize3 = context.getResources().getDimensionPixelSize(R.dimen.ub_marker_stroke_width);
        int dimensionPixelSize4 = context.getResources().getDimensionPixelSize(R.dimen.ub_pencil_stroke_width);
        PaintTool.Brush bVar = new PaintTool.Brush(dimensionPixelSize3);
        ImageView imageView = new ImageView(linearLayout.getContext());
        imageView.setImageDrawable(stateListDrawableBuildStateDrawable);
        imageView.setOnClickListener(new ToolClickListener(this, bVar, imageView, linearLayout));
        imageView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        PaintTool.Brush bVar2 = new PaintTool.Brush(dimensionPixelSize4);
        ImageView imageView2 = new ImageView(linearLayout.getContext());
        imageView2.setImageDrawable(stateListDrawableBuildStateDrawable2);
        imageView2.setOnClickListener(new ToolClickListener(this, bVar2, imageView2, linearLayout));
        imageView2.setPadding(dimensionPixelSize2, 0, dimensionPixelSize2, 0);
        linearLayout.addView(imageView);
        linearLayout.addView(imageView2);
        Space space = new Space(context);
        // The spacer takes its width from resources and has a height of 1 pixel.
        space.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ub_paint_space_width), 1));
        linearLayout.addView(space);
        ColorPickerView colorPickerView = new ColorPickerView(context, this.colors.getText(), this.colors.getCard());
        // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
        colorPickerView.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
        colorPickerView.setOnColorSelected(new ColorSelectedHandler(this, layerDrawableBuildLayerDrawable, layerDrawableBuildLayerDrawable2, imageView, imageView2));
        linearLayout.addView(colorPickerView);
        // These clicks pick an initial color and tool, so they must come after the listeners are
        // attached; getChildAt returns null if the picker has no children, and this call then
        // throws.
        colorPickerView.getChildAt(0).performClick();
        imageView.performClick();
        return linearLayout;
    }

    /**
     * Stacks the vector drawable for the first id under the drawable for the second id; only the
     * second one is tinted with the text color.
     */
    public final LayerDrawable buildLayerDrawable(Context context, int i, int i2) {
        Resources resources = context.getResources();
        ThemedVectorDrawable vectorDrawable = ThemedVectorDrawable.create(i, context.getTheme(), resources);
        int text = this.colors.getText();
        Drawable drawable = context.getDrawable(i2);
        // getDrawable is declared nullable; a null result skips tinting but still goes into the
        // layer array.
        if (drawable != null) {
            drawable.setTint(text);
        }
        return new LayerDrawable(new Drawable[]{vectorDrawable, drawable});
    }

    public final StateListDrawable buildStateDrawable(Context context, LayerDrawable layerDrawable, int i) {
        Drawable inactiveDrawable = ComposeUtils.getTintedDrawable(context, i, this.colors.getText());
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The unselected entry comes first and the selected one second; StateListDrawable picks
        // the first entry that matches, and each view state matches exactly one of these.
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, inactiveDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, layerDrawable);
        return stateListDrawable;
    }
}
