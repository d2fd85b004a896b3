/*
 * Binds a single-file item to a file field view. Pick and delete clicks go to the callback with
 * the current item, and the pick label, overall state and one per-file state come from the item.
 * recycle calls the view's cleanup.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormCallback
import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView.State
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem.ItemState

internal class FileFieldViewHolder(
    itemView: SNSApplicantDataFileFieldView,
    private val callback: FormCallback?,
    valueProvider: FormValueProvider
) : BaseFormViewHolder<FormItem.File, SNSApplicantDataFileFieldView>(itemView, callback, valueProvider) {

    override fun recycle() {
        (itemView as? SNSApplicantDataFileFieldView)?.cleanup()
    }

    override fun bindItem(view: SNSApplicantDataFileFieldView, item: FormItem.File, itemCount: Int) {
        // Listeners are replaced on every bind, so a reused view reports clicks for the item it
        // now shows.
        view.setPickFileClickListener {
            callback?.onPickFileClick(item)
        }
        view.setDeleteFileClickListener {
            callback?.onDeleteFileClick(item, it)
        }

        view.pickFileLabel = item.pickFileLabel ?: ""

        view.state = when (item.state) {
            ItemState.LOADING -> State.LOADING
            ItemState.DEFAULT -> State.DEFAULT
        }
        // The view takes a list of states, but this item has only one, so it gets a one-element
        // list.
        view.itemStates = listOf(
            when (item.itemState) {
                ItemState.LOADING -> State.LOADING
                ItemState.DEFAULT -> State.DEFAULT
            }
        )
    }

}
