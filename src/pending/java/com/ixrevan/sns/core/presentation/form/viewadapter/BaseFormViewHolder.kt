/*
 * Binds one form item to its field view in two steps. The final bind first calls the subclass's
 * bindItem for type-specific setup, then bindFields for the state every field shares, so
 * bindFields wins for any property both set. bindFields reads the label, example, hint, enabled
 * flag, error, icon and input type from the item. It sends link and title clicks to the optional
 * callback and leaves value binding to bindFormValue. recycle is a hook the adapter calls when a
 * row is recycled.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.base.adapter.BaseItemViewHolder
import com.ixrevan.sns.core.presentation.form.FormCallback
import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.core.presentation.form.bindFormValue
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.internal.core.common.SNSCoreServices
import com.ixrevan.sns.internal.core.common.TextStyler
import com.ixrevan.sns.internal.core.common.toSpanned
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.util.QuestionnaireFieldUtils
import com.ixrevan.sns.internal.features.data.model.common.FieldInputType

internal abstract class BaseFormViewHolder<T: FormItem, V : SNSApplicantDataBaseFieldView>(
    itemView: V,
    private val callback: FormCallback?,
    protected val valueProvider: FormValueProvider
) : BaseItemViewHolder<T>(itemView) {

    /**
     * Same object as itemView, kept with its concrete view type so subclasses can use it without
     * casting.
     */
    protected val fieldView: V = itemView

    protected abstract fun bindItem(view: V, item: T, itemCount: Int)

    open fun recycle() = Unit

    final override fun bind(item: T, itemCount: Int) {
        bindItem(fieldView, item, itemCount)
        bindFields(fieldView, item)
    }

    protected open fun bindFields(view: V, item: T) {
        val ctx = view.context

        with(view) {
            // A null label becomes an empty one instead of keeping the previous item's label.
            label = item.field.label?.toSpanned(ctx)?.let { TextStyler.applyStyle(it, ctx, item.textStyle) } ?: ""
            example = item.field.example?.toSpanned(ctx)
            isEnabled = item.enabled

            hint = item.field.hint

            onLinkClicked = { url -> callback?.onLinkClick(item, url) }

            bindFormValue(item, valueProvider)
        }

        fieldView.error = item.error

        item.iconName?.let { name ->
            view.titleIcon = SNSCoreServices.instance.iconHandler.onResolveIcon(view.context, name)
        } ?: Unit

        // The title callback reports clicks only when clickable and is otherwise replaced with a
        // no-op, so a reused view never keeps an older item's callback.
        if (item.titleClickable)
            view.onTitleClickCallback = { callback?.onTitleClick(item) }
        else
            view.onTitleClickCallback = {}

        // Fields that offer options get no input type filter
        if (item !is FormItem.Field || item.options.isNullOrEmpty()) {
            item.field.inputType?.let { inputType ->
                FieldInputType.parse(inputType)?.let { fieldInputType ->
                    QuestionnaireFieldUtils.applyInputFilterAndType(fieldInputType, view.editText)
                }
            }
        }
    }

}
