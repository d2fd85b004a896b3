/*
 * A no-argument function whose invoke runs one of seven actions chosen by kind, casting first and
 * second to the types that action needs; values of other types throw ClassCastException. Any kind
 * other than 0 to 5 takes the last branch, which sends an empty query and deactivates the search
 * bar.
 */
package com

import android.net.Uri
import com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentForPriceAlert.FunctionListener
import androidx.compose.runtime.MutableState

class SwitchedAction2(
    val kind: kotlin.Int,
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val action = first as ActionHandler
                val uri = second as Uri
                action.onAction(UrlAction.ShareUriAction(uri))
                Unit
            }

            1 -> {
                (first as TextItem).onSelect.invoke(second as ActionHandler2)
                Unit
            }
            2 -> {
                val matrix = first as DelimiterValueMatrix
                val delimiter = second as kotlin.String
                // Returns the matrix's descriptor when set; otherwise builds one from the
                // delimiter and value count and adds each value's name with false. This is the
                // only branch that returns something other than Unit.
                matrix.descriptor ?: EnumEntriesDescriptor(delimiter, matrix.values.size).also { table ->
                    matrix.values.forEach { value -> table.addEntry(value.name, false) }
                }
            }

            3 -> {
                val source = first as DataStore
                val target = second as MutableState<Any?>
                // Assigns only when selection or composition differs, so an equal source leaves
                // the state untouched.
                if (source.selection != (target.value as DataStore).selection ||
                    source.composition != (target.value as DataStore).composition
                ) {
                    target.value = source
                }
                Unit
            }

            4 -> {
                (first as MutableState<Any?>).value = false
                (second as () -> Any?)()
                Unit
            }

            5 -> {
                (first as (SelectionList.Item) -> Any?)(second as SelectionList.Item)
                Unit
            }
            else -> {
                (first as FunctionListener).onEvent(QueryChanged(""))
                (second as SearchBarState).setActive(false)
                Unit
            }
        }
}
