/*
 * Binds an indent row. bindItem does nothing, so everything the row shows comes from the base
 * bindFields, the same label, error, icon and value wiring as any other field.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormCallback
import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.core.widget.applicantData.SNSIndentView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

internal class IndentViewHolder(
    itemView: SNSIndentView,
    callback: FormCallback?,
    valueProvider: FormValueProvider
) : BaseFormViewHolder<FormItem, SNSIndentView>(itemView, callback, valueProvider) {

    override fun bindItem(view: SNSIndentView, item: FormItem, itemCount: Int) = Unit

}
