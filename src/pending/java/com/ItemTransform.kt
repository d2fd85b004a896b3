/*
 * A single callable that picks its behaviour from an integer mode fixed at construction, taking
 * and returning untyped values that each branch casts as it needs. Depending on the mode, it fills
 * a wizard step builder, sorts profile content, builds a string key, names a period filter or
 * restores a list of date ranges. Modes 0 and 2 return Unit and mode 4 returns false. Any mode not
 * listed, negatives included, goes to the list branch.
 */
package com

import com.pellaza.pa.markets.R

class ItemTransform(private val mode: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (mode) {
        0 -> Unit
        1 -> {
            val builder = p1 as WizardStep.WizardStepBuilder
            builder.title = WizardStep.ResText(R.string.app_onboarding_start_screen_title)
            builder.description(R.string.app_onboarding_start_screen_description)
            builder.buttonText = R.string.app_onboarding_start_screen_button_lets_go
            builder.eventName = "startButton_tapped"
            builder.elementName = "startButton"
            builder.screenName = "intro"
            Unit
        }
        2 -> Unit
        3 -> {
            val builder = p1 as WizardStep.WizardStepBuilder
            builder.description(R.string.app_chart_settings_menu_info)
            builder.buttonText = R.string.app_general_got_it_button
            builder.showCloseButton = false
            builder.anchor("ChartSettingsItem", (null as WizardStep.Anchor.Item?)!!.position)
            builder.closeAction = null
            Unit
        }
        4 -> false
        5 -> {
            var profile = p1 as ProfileData
            val content = profile.content
            // Only a Loaded profile is rewritten, and profiles in any other load state come back
            // unchanged. The copy keeps the original items and stores the sorted list beside them.
            if (content is LoadState.Loaded) {
                val data = content.data
                val sorted = ItemSorter.sort(data.items)
                profile = profile.copy(content = content.copy(data = ProfileData.Content(data.items, sorted)))
            }
            profile
        }
        6 -> {
            val pair = p1 as Pair<String, DealContract.ClosingDealItem>
            // For the pair ("a", an item whose id is 42) the key is "a|42".
            pair.first + "|" + pair.second.id
        }
        7 -> (p1 as PeriodFilter).displayName()
        else -> {
            val list = p1 as List<*>
            // The output keeps the input's size and order. Each element becomes exactly one entry,
            // either a decoded range or null.
            val result = ArrayList<DateBound.Range?>(list.size)
            val size = list.size
            for (i in 0 until size) {
                val item = list[i]
                val codec = ValueCodecs.dateBoundCodec
                var restored: DateBound.Range? = null
                // Stored `false` and null both mean "no value"
                if (item != false && item != null) {
                    restored = (codec.decode as (Any) -> Any?).invoke(item) as DateBound.Range?
                }
                result.add(restored)
            }
            result
        }
    }
}
