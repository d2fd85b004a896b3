/*
 * Maps each form item class to an integer view type, which the adapter uses to pick a holder and
 * RecyclerView uses to pool holders by kind. getViewType is a plain wrapper around the nullable
 * extension.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

internal fun getViewType(item: FormItem?): Int {
    return item.resolveViewType()
}

internal fun FormItem?.resolveViewType(): Int {
    // The when has no else branch, so adding a FormItem subtype needs a new branch here. Example:
    // a Phone item gives 10, while null or Other gives 3, TYPE_UNKNOWN.
    return when (this) {
        is FormItem.Section -> FormItemViewTypes.TYPE_SECTION
        is FormItem.Field -> FormItemViewTypes.TYPE_FIELD
        is FormItem.Calendar -> FormItemViewTypes.TYPE_CALENDAR_FIELD
        is FormItem.Title -> FormItemViewTypes.TYPE_TITLE
        is FormItem.Subtitle -> FormItemViewTypes.TYPE_SUBTITLE
        is FormItem.Description -> FormItemViewTypes.TYPE_DESCRIPTION
        is FormItem.TextArea -> FormItemViewTypes.TYPE_TEXTAREA_FIELD
        is FormItem.Bool -> FormItemViewTypes.TYPE_BOOL
        is FormItem.DateTime -> FormItemViewTypes.TYPE_DATE_TIME
        is FormItem.Phone -> FormItemViewTypes.TYPE_PHONE
        is FormItem.SelectionCountry -> FormItemViewTypes.TYPE_SELECTION_COUNTRY
        is FormItem.MultipleCountrySelection -> FormItemViewTypes.TYPE_MULTI_COUNTRY_SELECTION
        is FormItem.RadioGroup -> FormItemViewTypes.TYPE_RADIO_GROUP
        is FormItem.Selection -> FormItemViewTypes.TYPE_SELECTION
        is FormItem.Multiselect -> FormItemViewTypes.TYPE_MULTISELECT
        is FormItem.File -> FormItemViewTypes.TYPE_FILE
        is FormItem.MultiFile -> FormItemViewTypes.TYPE_MULTI_FILE
        is FormItem.Indent -> FormItemViewTypes.TYPE_INDENT
        is FormItem.Other -> FormItemViewTypes.TYPE_UNKNOWN
        null -> FormItemViewTypes.TYPE_UNKNOWN
    }
}

/**
 * Values must stay distinct: RecyclerView keeps holders in pools per view type, so two kinds
 * sharing a number would hand one kind's holder to the other.
 */
internal object FormItemViewTypes {

    const val TYPE_TITLE = 0
    const val TYPE_SUBTITLE = 1
    const val TYPE_DESCRIPTION = 2
    const val TYPE_UNKNOWN = 3
    const val TYPE_SECTION = 4
    const val TYPE_FIELD = 5
    const val TYPE_CALENDAR_FIELD = 6
    const val TYPE_TEXTAREA_FIELD = 7
    const val TYPE_BOOL = 8
    const val TYPE_DATE_TIME = 9
    const val TYPE_PHONE = 10
    const val TYPE_SELECTION_COUNTRY = 11
    const val TYPE_RADIO_GROUP = 12
    const val TYPE_SELECTION = 13
    const val TYPE_MULTISELECT = 14
    const val TYPE_FILE = 15
    const val TYPE_MULTI_FILE = 16
    const val TYPE_INDENT = 17
    const val TYPE_MULTI_COUNTRY_SELECTION = 18

}
