package com.ixrevan.sns.core.presentation.form.viewadapter

import androidx.recyclerview.widget.DiffUtil
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormItemComparison

internal class FormItemDiffCallback(
    private val oldList: List<FormItem>,
    private val newList: List<FormItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // An item is identified by both field id and key, so two items sharing an id but with
        // different keys are treated as distinct rows.
        return old.field.id == new.field.id && old.key == new.key
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // When both items show an error, both are compared with the error left out, so a change
        // only in the error text does not count as a content change.
        return if (old.error != null && new.error != null) {
            FormItemComparison.contentOf(old, null) == FormItemComparison.contentOf(new, null)
        } else {
            old.equals(new)
        }
    }

}
