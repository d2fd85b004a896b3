/*
 * Offers entry points that show the country picker dialog, either with a single-choice listener or
 * with a preselected set and a multi-choice listener. Both calls need a FragmentActivity as
 * context; any other context shows nothing. Both use the same fragment tag, so while either picker
 * is already present, another call of either kind is ignored.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ixrevan.sns.internal.features.presentation.country.CountryItem

object CountryPickerDialogs {

    /**
     * Because this is a fun interface, a lambda can serve as the listener, and onDismiss defaults
     * to doing nothing.
     */
    fun interface CountryPickerSingleListener {

        fun onItemSelected(item: CountryItem)

        fun onDismiss() {
        }

    }

    /**
     * Implementers must supply onDismiss, since it has no default here.
     */
    interface CountryPickerMultiListener {

        fun onItemsSelected(items: List<CountryItem>)

        fun onDismiss()
    }

    fun showCountryPicker(
        context: Context,
        items: List<CountryItem>,
        callback: CountryPickerSingleListener,
    ) {
        (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
            // Preventing duplicate fragments
            if (fragmentManager.findFragmentByTag("CountryPickerDialog") == null) {
                CountryPickerDialog.newInstance(items, callback = callback)
                    .show(fragmentManager, "CountryPickerDialog")
            }
        }
    }

    fun showCountryPickerWithSelection(
        context: Context,
        items: List<CountryItem>,
        preselectedItems: Set<CountryItem>,
        callback: CountryPickerMultiListener,
    ) {
        (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
            // Preventing duplicate fragments
            if (fragmentManager.findFragmentByTag("CountryPickerDialog") == null) {
                CountryPickerDialog.newInstance(items, preselectedItems = preselectedItems, callback = callback)
                    .show(fragmentManager, "CountryPickerDialog")
            }
        }
    }

}
