/*
 * Shows a bottom sheet that lists the CountryItem values passed in its arguments and lets the user
 * pick one or several of them. The companion factories put the mode, items, preselection and sort
 * flag into the arguments bundle and keep the listener in a field. onCreate then wraps that
 * listener in a selection strategy. onViewCreated builds the adapter, hands it to the strategy,
 * connects the search field to the adapter's filter and ties the confirm button to the strategy's
 * label flow. The single strategy reports a pick at once and closes the sheet, while the multi
 * strategy reports the whole selection when the button is pressed.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseActivity
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.theme.SNSTypographyElement
import com.ixrevan.sns.core.widget.SNSTextInputLayout
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.CountryPickerBinding
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventBuilder
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.SNSCoreServices
import com.ixrevan.sns.internal.core.common.ScreenNameUtils
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.observe
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter

internal class CountryPickerDialog : BottomSheetDialogFragment() {

    /**
     * Set only by newSingleInstance before the fragment is shown, and read in onCreate when the
     * single strategy is built.
     */
    private var singleCallback: CountryPickerDialogs.CountryPickerSingleListener? = null

    /**
     * Set only by newMultiInstance. For a dialog made by a factory, exactly one of the two
     * listener fields is non-null.
     */
    private var multiCallback: CountryPickerDialogs.CountryPickerMultiListener? = null

    private var _binding: CountryPickerBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Re-read from the arguments on every access. A missing key gives an empty list, and entries
     * that are not CountryItem are dropped.
     */
    private val items: List<CountryItem>
        get() = (requireArguments().getParcelableArray("extra_items") ?: return emptyList())
            .filterIsInstance<CountryItem>()

    private val preselectedItems: List<CountryItem>
        get() = (requireArguments().getParcelableArray("extra_preselected_items") ?: return emptyList())
            .filterIsInstance<CountryItem>()

    /**
     * Nullable here, but onCreate force-unwraps it, so the arguments must carry a mode, as both
     * factories write one.
     */
    private val selectionMode get() = requireArguments().getParcelable<SelectionMode>("extra_selection_mode")

    /**
     * Defaults to true when the key is absent; both factories also write true.
     */
    private val isSortEnabled get() = requireArguments().getBoolean("extra_sort", true)

    /**
     * Assigned in onCreate, which runs before onViewCreated reads strategy.config and calls
     * setAdapter.
     */
    private lateinit var strategy: SelectionStrategy

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container only exists once the dialog is shown, so expanding and styling wait
        // for the show callback.
        dialog.setOnShowListener { onDialogShow(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CountryPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener field is read at this point, so a factory must set it before the fragment
        // is created; the factories do this inside apply.
        strategy = when (selectionMode!!) {
            SelectionMode.SINGLE -> SingleSelectionStrategy(singleCallback)
            SelectionMode.MULTI  -> MultiSelectionStrategy(multiCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.run {
                applyCloseIcon(this)
                setOnCloseButtonClickListener { dismiss() }
            }
            searchLayout.run {
                applySearchStyling(this)
            }

            // Only preselected items that also appear in the list are kept. For example,
            // preselected {A, Z} and items [A, B] give {A}.
            val selectedItems = preselectedItems.intersect(items.toHashSet())
            val adapter = CountryPickerAdapter(
                items = items,
                preselectedItems = selectedItems,
                isSortEnabled = isSortEnabled,
                showCheckboxes = strategy.config.showCheckboxes
            )

            // The strategy gets the adapter before the list is attached, so its selection flow is
            // already connected when rows appear.
            strategy.setAdapter(adapter)

            // Every edit of the search field refilters the adapter.
            searchLayout.editText?.addTextChangedListener(SearchTextWatcher(adapter, searchLayout))
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                addSeparatorDecoration(this)
                this.adapter = adapter
            }

            confirmButton.run {
                // The single strategy's confirm does nothing and its label flow emits only null,
                // so in single mode the button stays gone.
                setOnClickListener { onRowClick() }
                // The button is hidden while there is no label to show
                strategy.buttonLabel().observe(this@CountryPickerDialog) { label ->
                    visibility = if (label != null) View.VISIBLE else View.GONE
                    text = label
                }
            }
        }

        // Sends an analytics open event each time the view is created.
        trackScreen()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both listeners are notified, but for a factory-made dialog only the one set by that
        // factory is non-null.
        multiCallback?.onDismiss()
        singleCallback?.onDismiss()
    }

    private fun onDialogShow(di: DialogInterface) {
        (di as BottomSheetDialog).run {
            expandBottomSheet(this)
            applySheetBackground(this)
        }
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // Looks up the Material bottom sheet container by its library id; the force-unwrap expects
        // that container to be present.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet).apply {
            // Gives the container the full screen height so that the expanded state fills the
            // screen instead of wrapping its content.
            bottomSheet.layoutParams = bottomSheet.layoutParams?.apply { height = getScreenHeight() }
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun applySheetBackground(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { frameLayout ->
            val backgroundColor = getSheetBackgroundColor(frameLayout) ?: return

            val drawable = when (val bg = frameLayout.background) {
                is MaterialShapeDrawable -> bg
                else -> null
            }

            // Only a MaterialShapeDrawable can take a corner size and fill color. With any other
            // background the frame is simply made transparent.
            if (drawable == null) {
                frameLayout.setBackgroundColor(Color.TRANSPARENT)
                return
            }

            // The corner radius changes only when the theme defines a bottom sheet metric;
            // otherwise the drawable keeps its current shape.
            ThemeHelper.currentTheme()?.let { theme ->
                ThemeHelper.getMetric(theme, SNSMetricElement.BOTTOM_SHEET_CORNER_RADIUS)?.let {
                    drawable.setCornerSize(it.toFloat())
                }
            }
            drawable.fillColor = ColorStateList.valueOf(backgroundColor)
            // Clearing the content background lets the rounded, tinted sheet drawable show
            // through.
            binding.root.background = null
        }
    }

    private fun applyCloseIcon(toolBar: SNSToolbarView) {
        val ctx = requireContext()
        // An icon from the configured icon handler wins, and the bundled close drawable is used
        // when it returns null.
        val drawable = SNSCoreServices.iconHandler.onResolveIcon(ctx, SNSIconHandler.SNSCommonIcons.CLOSE.imageName)
            ?: ResourcesCompat.getDrawable(ctx.resources, R.drawable.sns_ic_close, ctx.theme)
        toolBar.setCloseButtonDrawable(drawable)
    }

    private fun applySearchStyling(layout: SNSTextInputLayout) {
        val ctx = requireContext()

        val icon = SNSCoreServices.iconHandler.onResolveIcon(ctx, SNSIconHandler.SNSCommonIcons.SEARCH.imageName)
            ?: ResourcesCompat.getDrawable(ctx.resources, R.drawable.sns_ic_search, ctx.theme)
        layout.startIconDrawable = icon

        ThemeHelper.currentTheme()?.let { theme ->
            val placeholderColor = ThemeHelper.getColor(theme, SNSColorElement.FIELD_PLACEHOLDER, ThemeHelper.getDefaultColor(layout))
            placeholderColor?.let {
                layout.editText?.setHintTextColor(it)
            }
        }

        layout.editText?.let { editText ->
            ThemeHelper.applyTypography(
                editText,
                SNSTypographyElement.SUBTITLE2,
                SNSColorElement.FIELD_CONTENT
            )
        }

        // getStrings suspends, so the hint is set later in a coroutine. It becomes null if the
        // strings cannot be loaded.
        lifecycle.coroutineScope.launch {
            val placeholder = getStrings()?.getString("sns_countries_search_placeholder")
            layout.editText?.hint = placeholder
        }
    }

    /**
     * Each of the four values comes from the theme when one exists and defines it, and otherwise
     * from a bundled resource. With no theme, both side offsets are sns_margin_medium.
     */
    private fun addSeparatorDecoration(recycler: RecyclerView) {
        val theme = ThemeHelper.currentTheme()
        recycler.addItemDecoration(
            com.ixrevan.sns.core.presentation.base.adapter.decorator.SeparatorDecoration(
                startOffset = theme?.let {
                    ThemeHelper.getMetric(it, SNSMetricElement.LIST_SEPARATOR_MARGIN_LEFT)
                } ?: recycler.resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat(),
                endOffset = theme?.let {
                    ThemeHelper.getMetric(it, SNSMetricElement.LIST_SEPARATOR_MARGIN_RIGHT)
                } ?: recycler.resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat(),
                height = theme?.let {
                    ThemeHelper.getMetric(it, SNSMetricElement.LIST_SEPARATOR_HEIGHT)
                } ?: recycler.resources.getDimensionPixelSize(R.dimen.sns_list_separator_height_default).toFloat(),
                drawableRes = theme?.let {
                    ThemeHelper.getColor(it, SNSColorElement.LIST_SEPARATOR, ThemeHelper.getDefaultColor(recycler))
                } ?: recycler.context.getColor(R.color.sns_listSeparator),
            )
        )
    }


    /**
     * Called by the confirm button; what happens next depends on the strategy.
     */
    private fun onRowClick() {
        strategy.confirm()
    }

    /**
     * Fills a new DisplayMetrics from the activity's default display and returns its height in
     * pixels.
     */
    private fun getScreenHeight(): Int =
        DisplayMetrics().let {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
            it.heightPixels
        }

    private fun trackScreen() {
        // Falls back to "TYPE_UNKNOWN" when no screen name is found for this fragment.
        val screenName = ScreenNameUtils.getScreenName(this) ?: "TYPE_UNKNOWN"

        val event = AnalyticsEventBuilder.build()
            .screen(Screen.CountriesScreen, screenName)
            .open()
            .withDefaults()
            .create()

        event.send()
    }

    /**
     * Returns null when no theme is set. Otherwise it returns the theme's sheet color, using the
     * view's default color as the fallback.
     */
    private fun getSheetBackgroundColor(view: View) = ThemeHelper.currentTheme()?.let { theme ->
        ThemeHelper.getColor(theme, SNSColorElement.BOTTOM_SHEET_BACKGROUND, ThemeHelper.getDefaultColor(view))
    }

    /**
     * Each safe call returns null if the activity is not a BaseActivity, a link in the chain is
     * null, or the repository result is not a success.
     */
    private suspend fun getStrings(): DynamicRepository.StringsModel? {
        return (requireActivity() as? BaseActivity)
            ?.domain
            ?.dynamicRepository
            ?.result()
            ?.successOrNull()
    }

    /**
     * Parcelable so that the mode can be stored in the arguments bundle with putParcelable.
     */
    enum class SelectionMode : Parcelable {
        SINGLE,
        MULTI;

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the constant's name is written, so renaming a constant breaks reading bundles
            // saved under the old name.
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<SelectionMode> {
            override fun createFromParcel(parcel: Parcel): SelectionMode {
                // Rebuilds the constant from the stored name. valueOf throws for an unknown name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SelectionMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the mode-specific behavior: whether checkboxes show, how the adapter's selection is
     * watched, what the button says and what confirming does.
     */
    private interface SelectionStrategy {
        data class Config(val showCheckboxes: Boolean)

        val config: Config
        fun setAdapter(adapter: CountryPickerAdapter)
        fun buttonLabel(): Flow<CharSequence?>
        fun confirm()
    }

    private inner class SingleSelectionStrategy(private val callback: CountryPickerDialogs.CountryPickerSingleListener?) : SelectionStrategy {

        override val config: SelectionStrategy.Config = SelectionStrategy.Config(showCheckboxes = false)

        /**
         * Starts as null until setAdapter emits the adapter, so no selection can flow before that.
         */
        private val itemsState = MutableStateFlow<CountryPickerAdapter?>(null)
        /**
         * Follows the selectedItemsFlow of the latest emitted adapter. Eager sharing in the
         * fragment's lifecycleScope keeps value current without any collector, and the value is
         * empty at first.
         */
        private val selectedState: StateFlow<Set<CountryItem>> = itemsState.filterNotNull().flatMapLatest { it.selectedItemsFlow }.stateIn(lifecycleScope, SharingStarted.Eagerly, emptySet())

        override fun buttonLabel(): Flow<CharSequence?> = flowOf<CharSequence?>(null)

        override fun setAdapter(adapter: CountryPickerAdapter) {
            lifecycleScope.launch {
                itemsState.emit(adapter)
                // Empty sets are skipped, and the single element of a one-item set is reported.
                // distinctUntilChanged stops the same item from being reported twice in a row. For
                // example, a selection of {FR} calls onItemSelected(FR) and then closes the sheet.
                selectedState.filter { it.isNotEmpty() }.map { it.single() }.filterNotNull().distinctUntilChanged()
                    .collectIn(lifecycleScope) {
                        callback?.onItemSelected(it)
                        dismiss()
                    }
            }
        }

        /**
         * Nothing is left to confirm, because a pick is reported as soon as it is made.
         */
        override fun confirm() {
            // nothing
        }
    }

    private inner class MultiSelectionStrategy(private val callback: CountryPickerDialogs.CountryPickerMultiListener?) : SelectionStrategy {

        override val config: SelectionStrategy.Config = SelectionStrategy.Config(showCheckboxes = true)

        private val itemsState = MutableStateFlow<CountryPickerAdapter?>(null)
        /**
         * Works the same way as the single strategy's state: empty until the adapter is emitted,
         * then tracking its selection.
         */
        private val selectedState: StateFlow<Set<CountryItem>> = itemsState.filterNotNull().flatMapLatest { it.selectedItemsFlow }.stateIn(lifecycleScope, SharingStarted.Eagerly, emptySet())

        /**
         * A count above zero fills the selectMultiple text, so 3 replaces "{count}" with "3". A
         * count of zero uses the selectNothing text. Either becomes null, hiding the button, when
         * the strings are unavailable.
         */
        override fun buttonLabel(): Flow<CharSequence?> = selectedState.map { it.size }.map { count ->
            if (count > 0) {
                getStrings()?.getString("sns_countries_action_selectMultiple")?.replace("{count}", "$count")
            } else {
                getStrings()?.getString("sns_countries_action_selectNothing")
            }
        }

        override fun setAdapter(adapter: CountryPickerAdapter) {
            lifecycleScope.launch {
                // Only publishes the adapter; the selection is read when the user confirms.
                itemsState.emit(adapter)
            }
        }

        override fun confirm() {
            // Reads the selection held at the moment of the press and passes it as a list in the
            // set's iteration order.
            callback?.onItemsSelected(selectedState.value.toList())
            dismiss()
        }
    }

    private class SearchTextWatcher(private val adapter: CountryPickerAdapter, private val layout: SNSTextInputLayout) : TextWatcher {

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Filters by the field's current text rather than the callback argument; the two hold
            // the same text here.
            adapter.filter.filter(layout.editText?.text)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            //Nope
        }

        override fun afterTextChanged(s: Editable?) {
            //Nope
        }
    }

    companion object {
        /**
         * The listener stays in a field rather than the bundle, while the mode, items,
         * preselection and sort flag go into the arguments that the getters above read.
         */
        fun newMultiInstance(
            items: List<CountryItem>,
            preselectedItems: Set<CountryItem>,
            callback: CountryPickerDialogs.CountryPickerMultiListener,
        ): CountryPickerDialog {
            return CountryPickerDialog().apply {
                this.multiCallback = callback

                arguments = Bundle().apply {
                    putParcelable("extra_selection_mode", SelectionMode.MULTI)
                    putParcelableArray("extra_items", items.toTypedArray())
                    putParcelableArray("extra_preselected_items", preselectedItems.toTypedArray())
                    putBoolean("extra_sort", true)
                }
            }
        }

        /**
         * Unlike the multi factory, the preselection defaults to an empty set.
         */
        fun newSingleInstance(
            items: List<CountryItem>,
            preselectedItems: Set<CountryItem> = emptySet(),
            callback: CountryPickerDialogs.CountryPickerSingleListener,
        ): CountryPickerDialog {
            return CountryPickerDialog().apply {
                this.singleCallback = callback

                arguments = Bundle().apply {
                    putParcelable("extra_selection_mode", SelectionMode.SINGLE)
                    putParcelableArray("extra_items", items.toTypedArray())
                    putParcelableArray("extra_preselected_items", preselectedItems.toTypedArray())
                    putBoolean("extra_sort", true)
                }
            }
        }
    }
}
