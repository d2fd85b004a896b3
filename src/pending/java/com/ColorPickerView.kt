/*
 * Builds a centered horizontal row of four color swatches, one for each of the black, white, green
 * and red color resources. Each swatch is an ImageView whose StateListDrawable switches between a
 * selected and an unselected layer drawable. Construction does all the work through setColors in
 * init. Clicks go to a ColorItemClickListener, which is given the image, the picker and the color.
 * onColorSelected is the callback slot that callers replace.
 */
package com

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.pellaza.pa.markets.R

class ColorPickerView(
    context: Context,
    val itemSize: Int,
    val borderWidth: Int
    ) : LinearLayout(context, null, 0) {

    /**
     * Defaults to a no-op, so the picker works before a callback is set.
     */
    var onColorSelected: ((color: Int) -> Unit) = {}

    /**
     * The resource is only read on first use. The same pixel padding then goes on all four sides
     * of every swatch.
     */
    private val padding by lazy { context.resources.getDimensionPixelSize(R.dimen.ub_vertical_margin_color_picker_item) }

    fun createItemDrawable(
        fillColor : Int,
        selectedBorderColor: Int,
        borderColor: Int
    ) : Drawable {

        // The drawable resource must contain the three GradientDrawable layers looked up below, or
        // the casts throw.
        val layerDrawable = context.getDrawable(R.drawable.ub_color_picker_item) as LayerDrawable

        with(layerDrawable) {
            val itemSelectedBorder = findDrawableByLayerId(R.id.ub_color_picker_selected_border) as GradientDrawable
            val itemBorder = findDrawableByLayerId(R.id.ub_color_picker_border) as GradientDrawable
            val itemFill = findDrawableByLayerId(R.id.ub_color_picker_fill) as GradientDrawable

            itemFill.setColor(fillColor)
            itemSelectedBorder.setColor(selectedBorderColor)
            itemBorder.setColor(borderColor)
        }

        return layerDrawable.mutate()
    }

    /**
     * Runs after onColorSelected and the padding delegate exist, because those are declared above
     * this block.
     */
    init {
        setColors()
    }

    private fun setColors() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val colorsID = intArrayOf(
            R.color.ub_color_picker_black,
            R.color.ub_color_picker_white,
            R.color.ub_color_picker_green,
            R.color.ub_color_picker_red
        )

        colorsID.forEach { colorID ->
            val image = ImageView(context)
            val color = context.getColor(colorID)
            val itemSelected = createItemDrawable(color, itemSize, borderWidth)

            val itemUnselected = createItemDrawable(color, Color.TRANSPARENT, withAlpha(0.5f, itemSize))

            val stateListDrawable = StateListDrawable().apply {
                // The view's selected flag alone picks between these two entries.
                addState(intArrayOf(android.R.attr.state_selected), itemSelected)
                addState(intArrayOf(-android.R.attr.state_selected), itemUnselected)
            }

            image.apply {
                setImageDrawable(stateListDrawable)
                setOnClickListener(ColorItemClickListener(this, this@ColorPickerView, color))
                setPadding(padding, padding, padding, padding)
            }
            addView(image)
        }
    }
}
