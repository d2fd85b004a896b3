/*
 * Shows a description item as text. bindItem sets the label from the field, then the base
 * bindFields sets the label again with the item's text style applied, along with the shared error,
 * hint and value binding.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormCallback
import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView
import com.ixrevan.sns.internal.core.common.toSpanned
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

internal class DescriptionViewHolder(
    itemView: SNSApplicantDataDescriptionView,
    callback: FormCallback?,
    valueProvider: FormValueProvider
) : BaseFormViewHolder<FormItem, SNSApplicantDataDescriptionView>(itemView, callback, valueProvider) {

    override fun bindItem(view: SNSApplicantDataDescriptionView, item: FormItem, itemCount: Int) {
        view.label = item.field.label?.toSpanned(view.context)
    }

}
