/*
 * Configures a rating bar from a parameter map that holds the star count and the unselected and
 * selected star drawables. It uses whole-star steps and rebuilds the tiled star layers from a
 * layer-list resource. On Android S and later it takes the bitmaps from the given drawables;
 * before S it takes only their colour filters. It also attaches an accessibility delegate, and
 * sendAccessibilityEvent adds a spoken announcement of the star count and the selected star's
 * label.
 */
package com

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import com.pellaza.pa.markets.R
import java.util.HashMap

class StarRatingBar(context: Context, param: HashMap<String, Any>, style: Int) :
    StarRatingBar2(context, null, style) {

    private val starLabels: Array<String> by lazy(ViewLazyInitializer(3, this))

    var numberOfStars: Int = 5

    val ratingBarlayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
    )

    init {
        // Each cast throws if its key is missing or holds a value of another type, so the map must
        // carry all three entries.
        val numberOfStars = param["numStars"] as Int
        val unselectStarDrawable = param["unselectStarDrawable"] as Drawable
        val selectStarDrawable = param["selectStarDrawable"] as Drawable

        layoutParams = ratingBarlayoutParams
        stepSize = 1f

        this.numberOfStars = numberOfStars
        max = numberOfStars
        numStars = numberOfStars

        val sdkInt = Build.VERSION.SDK_INT
        indeterminateDrawable = unselectStarDrawable
        progressDrawable = selectStarDrawable

        // The resource's background, secondaryProgress and progress layers must each be a
        // BitmapDrawable, or these casts throw.
        val ratingBar2 = resources.getDrawable(
            R.drawable.ub_star_bar
        ) as LayerDrawable

        val background = ratingBar2.findDrawableByLayerId(
            android.R.id.background
        ) as BitmapDrawable

        val background2 = ratingBar2.findDrawableByLayerId(
            android.R.id.secondaryProgress
        ) as BitmapDrawable

        val progress = ratingBar2.findDrawableByLayerId(
            android.R.id.progress
        ) as BitmapDrawable

        // On S and later, both passed drawables must also be BitmapDrawables. Both background
        // layers show the unselected star.
        if (sdkInt >= Build.VERSION_CODES.S) {
            background.bitmap = (unselectStarDrawable as BitmapDrawable).bitmap
            background2.bitmap = (unselectStarDrawable).bitmap
            progress.bitmap = (selectStarDrawable as BitmapDrawable).bitmap
        } else {
            background.colorFilter = unselectStarDrawable.colorFilter
            background2.colorFilter = unselectStarDrawable.colorFilter
            progress.colorFilter = selectStarDrawable.colorFilter
        }

        setIndeterminateDrawableTiled(ratingBar2)
        setProgressDrawableTiled(ratingBar2)

        setIsIndicator(false)

        ViewAccessibilityCompat.setAccessibilityDelegate(this, StarRatingAccessibilityDelegate(this))
    }

    override fun sendAccessibilityEvent(eventType: Int) {
        super.sendAccessibilityEvent(eventType)
        // A rating of 3.0 picks starLabels[2]. A rating of 0 uses a blank label, so no lookup
        // happens before any star is chosen.
        val selectedStar = if (rating > 0) starLabels[rating.toInt() - 1] else " "
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED ||
            eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        ) {
            announceForAccessibility(
                context.getString(R.string.ub_element_mood_select_rating, numberOfStars) + ". " + selectedStar + "."
            )
        }
    }
}
