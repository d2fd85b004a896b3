/*
 * Draws one country picker row: the name, the resolved flag, and a checkbox that is shown only
 * when the adapter asks for it. Each bind installs a click listener that flips the checkbox and
 * then reports the item to the adapter, so the visible check and the adapter's selection set
 * change together. The row's ripple color is tinted once at construction from the current theme.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.widget.SNSFlagView
import com.ixrevan.sns.databinding.CountryPickerItemBinding
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import com.ixrevan.sns.internal.features.presentation.country.resolveFlag

internal class CountryPickerViewHolder(
    binding: CountryPickerItemBinding,
    private val onClick: (CountryItem) -> Unit,
    val showCheckbox: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * The row is inflated with attachToRoot set to false because RecyclerView attaches rows
         * itself.
         */
        fun create(parent: ViewGroup, clickListener: (CountryItem) -> Unit, showCheckbox: Boolean): CountryPickerViewHolder {
            val binding = CountryPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CountryPickerViewHolder(binding, clickListener, showCheckbox)
        }
    }

    private val nameView: TextView = binding.name
    private val flagView: SNSFlagView = binding.flag
    val checkBox: AppCompatCheckBox = binding.checkbox

    init {
        applySelectionBackground(binding.root)
    }

    fun bind(item: CountryItem, isSelected: Boolean) {
        nameView.text = item.name
        flagView.setImageDrawable(item.resolveFlag(itemView.context))

        checkBox.isVisible = showCheckbox
        // The check state is set even when the checkbox is hidden, so it always matches the
        // adapter's selection.
        checkBox.isChecked = isSelected
        // The listener is replaced on every bind so that a recycled row reports the item it now
        // shows, not an earlier one.
        itemView.setOnClickListener {
            // The checkbox flips before onClick runs; the adapter toggles the same item, so both
            // agree as long as bind set the checkbox from the selection.
            checkBox.isChecked = !checkBox.isChecked
            onClick(item)
        }
    }

    private fun applySelectionBackground(parentView: View) {
        // If the theme or its list selection color is missing, the default background is left as
        // is, and the tint applies only when the background is a RippleDrawable.
        val primaryColor = ThemeHelper.getTheme() ?: return
        val rippleColor = ThemeHelper.getColor(
            primaryColor,
            SNSColorElement.LIST_SELECTED_ITEM_BACKGROUND,
            ThemeHelper.isDarkTheme(parentView)
        ) ?: return
        (parentView.background as? RippleDrawable)?.setColor(ColorStateList.valueOf(rippleColor))
    }

}
