/*
 * Binds a multi-file item to the file field view. Pick and delete clicks go to the callback with
 * the current item, and the pick label, overall state and one state per listed file come from the
 * item. recycle calls the view's cleanup.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormCallback
import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView.State
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem.ItemState

internal class MultiFileFieldViewHolder(
    itemView: SNSApplicantDataFileFieldView,
    private val callback: FormCallback?,
    valueProvider: FormValueProvider
) : BaseFormViewHolder<FormItem.MultiFile, SNSApplicantDataFileFieldView>(itemView, callback, valueProvider) {

    override fun recycle() {
        (itemView as? SNSApplicantDataFileFieldView)?.cleanup()
    }

    override fun bindItem(view: SNSApplicantDataFileFieldView, item: FormItem.MultiFile, itemCount: Int) {
        view.setPickFileClickListener {
            callback?.onPickFileClick(item)
        }
        view.setDeleteFileClickListener {
            callback?.onDeleteFileClick(item, it)
        }

        view.pickFileLabel = item.pickFileLabel ?: ""
        // Only LOADING shows as loading; any other item state shows as the default.
        view.state = when (item.state) {
            ItemState.LOADING -> State.LOADING
            else -> State.DEFAULT
        }
        // One view state per entry, in order: for example, [LOADING, DEFAULT] becomes
        // [State.LOADING, State.DEFAULT], and an empty list gives no file states.
        view.itemStates = item.itemStates.map {
            when (it) {
                ItemState.LOADING -> State.LOADING
                ItemState.DEFAULT -> State.DEFAULT
            }
        }

    }

}
