/*
 * Builds one CheckboxItemView per element of the checkbox model's list, styled from the field's
 * colors and theme, and adds the views to rootLayout. It then restores earlier selections and
 * hooks every view to a CheckboxSelectionUpdate for this field. uncheckAll clears the views again.
 */
package com

import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.pellaza.pa.markets.R
import com.usabilla.sdk.ubform.sdk.field.model.CheckboxModel

/**
 * Custom view to display options/items in checkbox form field.
 *
 * @property checkViews contains all [CheckboxItemView] options.
 */
class CheckboxFieldView(context: Context, fieldPresenter: FieldPresenter) :
    FieldView<CheckboxPresenter>(context, fieldPresenter) {

    private lateinit var checkViews: List<CheckboxItemView>

    override fun initViews() {
        val model = fieldPresenter.model as CheckboxModel
        val options = model.j

        // Each view's tag holds the element's b value; the restore step below matches selections
        // against these tags.
        checkViews = options.map {
            val checkView = CheckboxItemView(
                context = context,
                activeColor = colors.accent,
                iconColor = colors.accentedText,
                cardBackground = colors.card
            ).apply {
                tag = it.b
                checkText.text = it.a
                checkText.textSize = theme.fonts.textSize.toFloat()
                checkText.typeface = theme.typefaceRegular
                checkText.setTextColor(colors.text)
            }
            checkView
        }

        // Views are added in list order; with three options, the first two get the bottom margin
        // and the third gets none.
        checkViews.forEachIndexed { index, checkboxItem ->
            rootLayout.addView(checkboxItem)
            // If not last item then add margin bottom
            if (index != checkViews.size - 1) {
                checkboxItem.checkText.updateLayoutParams<LinearLayout.LayoutParams> {
                    setMargins(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.ub_element_checkbox_text_bottom_margin)
                    )
                }
            }
        }

        // A view is clicked when its tag equals an entry of the model's a list; this runs before
        // any setCheckListener call, so the restoring clicks happen while no
        // CheckboxSelectionUpdate is attached.
        checkViews.forEach { checkboxItem ->
            (fieldPresenter.model as CheckboxModel).a.find { checkboxItem.tag == it }
                ?.let { checkboxItem.checkIcon.callOnClick() }
        }
        checkViews.forEach {
            it.setCheckListener(CheckboxSelectionUpdate(this))
        }
    }

    /**
     * Does nothing while the view is not attached; otherwise it sets every icon to unchecked
     * directly.
     */
    override fun uncheckAll() {
        if (isAttached) {
            checkViews.forEach { it.checkIcon.isChecked = false }
        }
    }
}
