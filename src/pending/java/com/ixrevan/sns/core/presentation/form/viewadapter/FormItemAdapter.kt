/*
 * Drives a RecyclerView of form items: each item's class picks a view type, the view type picks a
 * holder and a view built in code, and binding goes through the holder's bind. setCallback wraps
 * the callback in a LoadingStateNotifier, which is handed to every new holder as its FormCallback
 * and told about loading around each bind. Holders capture the notifier when they are created, so
 * setCallback must run before rows are created for their clicks to reach it. List changes are
 * diffed with FormItemDiffCallback, and recycled holders get a chance to release view resources.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.core.presentation.base.adapter.BaseItemAdapter
import com.ixrevan.sns.core.presentation.form.FormCallback
import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataRadioGroupView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSectionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSubtitleView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTextAreaFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView
import com.ixrevan.sns.core.widget.applicantData.SNSIndentView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

internal class FormItemAdapter(
    private val valueProvider: FormValueProvider
) : BaseItemAdapter<FormItem, BaseFormViewHolder<FormItem, SNSApplicantDataBaseFieldView>>() {

    /**
     * Null until setCallback gets a non-null callback; passing null clears it, and holders created
     * afterwards get no callback.
     */
    private var loadingCallback: LoadingStateNotifier? = null

    /**
     * Each call builds a new notifier around the given callback.
     */
    fun setCallback(value: FormCallback?) {
        loadingCallback = value?.let { LoadingStateNotifier(it) }
    }

    override fun getItemViewType(position: Int): Int {
        // Delegates to the shared mapping, which turns a missing item or an Other item into
        // TYPE_UNKNOWN.
        return getViewType(getItem(position))
    }

    override fun onBindViewHolder(
        holder: BaseFormViewHolder<FormItem, SNSApplicantDataBaseFieldView>,
        position: Int
    ) {
        // The loading notification brackets the bind: true before and false after, in the same
        // call, and only when a callback was set.
        loadingCallback?.notifyLoading(true)
        // checkNotNull throws IllegalStateException if no item sits at this position; the
        // adapter's total item count is passed on to bindItem.
        holder.bind(checkNotNull(getItem(position)), itemCount)
        loadingCallback?.notifyLoading(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseFormViewHolder<FormItem, SNSApplicantDataBaseFieldView> {
        // Each case pairs a holder with the view class it binds; any unmatched type, including
        // TYPE_UNKNOWN, falls back to a plain field holder.
        return when (viewType) {
            FormItemViewTypes.TYPE_TITLE -> TitleViewHolder(
                SNSApplicantDataTitleView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_SUBTITLE -> SubtitleViewHolder(
                SNSApplicantDataSubtitleView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_DESCRIPTION -> DescriptionViewHolder(
                SNSApplicantDataDescriptionView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_SECTION -> SectionViewHolder(
                SNSApplicantDataSectionView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_FIELD -> FieldViewHolder(
                SNSApplicantDataFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_CALENDAR_FIELD -> CalendarFieldViewHolder(
                SNSApplicantDataCalendarFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_TEXTAREA_FIELD -> TextAreaFieldViewHolder(
                SNSApplicantDataTextAreaFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_BOOL -> BoolFieldViewHolder(
                SNSApplicantDataBoolFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_DATE_TIME -> DateTimeFieldViewHolder(
                SNSApplicantDataDateTimeFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_PHONE -> PhoneFieldViewHolder(
                SNSApplicantDataPhoneFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_SELECTION_COUNTRY -> CountrySelectionFieldViewHolder(
                SNSApplicantDataSelectionCountryFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_MULTI_COUNTRY_SELECTION -> MultiCountrySelectionFieldViewHolder(
                SNSApplicantDataMultipleCountrySelectionFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_RADIO_GROUP -> RadioGroupViewHolder(
                SNSApplicantDataRadioGroupView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_SELECTION -> SelectionFieldViewHolder(
                SNSApplicantDataSelectionFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_MULTISELECT -> MultiselectFieldViewHolder(
                SNSApplicantDataMutilselectFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_FILE -> FileFieldViewHolder(
                SNSApplicantDataFileFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            // Uses the same view class as TYPE_FILE; only the holder differs, and it reads a list
            // of per-file states.
            FormItemViewTypes.TYPE_MULTI_FILE -> MultiFileFieldViewHolder(
                SNSApplicantDataFileFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
            FormItemViewTypes.TYPE_INDENT -> IndentViewHolder(
                SNSIndentView(parent.context),
                loadingCallback,
                valueProvider
            )
            else -> FieldViewHolder(
                SNSApplicantDataFieldView(parent.context),
                loadingCallback,
                valueProvider
            )
        }.apply {
            // Views made in code come without layout params, so each row is set to fill the list's
            // width and wrap its own height.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewRecycled(holder: BaseFormViewHolder<FormItem, SNSApplicantDataBaseFieldView>) {
        // The base handling runs first, then the holder's own recycle, which calls the view's
        // cleanup for file holders and does nothing otherwise.
        super.onViewRecycled(holder)
        holder.recycle()
    }

    override fun createDiffCallback(oldList: List<FormItem>, newList: List<FormItem>): DiffUtil.Callback {
        // Items match by field id plus key. Contents match by equality, except that when both
        // items carry an error the error is left out of the comparison.
        return FormItemDiffCallback(oldList, newList)
    }

}
