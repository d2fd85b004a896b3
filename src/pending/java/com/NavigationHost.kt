/*
 * Wraps a kind number as a Retainable whose resolved value depends on that number, plus static
 * helpers. categoryTitle turns a category selection into one title, and randomUuid builds a
 * 32-character hex id from 16 random bytes. The remaining helpers map indexes, test UTF-8 bytes
 * and match an instrument's address to its server type.
 */
package com

import android.os.Process
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.NavController
import java.util.UUID

class NavigationHost(
    private val kind: Int
) : Retainable {

    /**
     * The rules argument is not read; this constructor only sets kind to 5, which resolveValue
     * sends to its else branch.
     */
    constructor(rules: ServerAddressRules) : this(5)

    companion object {

        @JvmStatic
        fun newEmptyWrapper(): ValueWrapper {
            return ValueWrapper(null)
        }

        @JvmStatic
        fun categoryTitle(
            allCategories: List<CategoryOptions>,
            selectedCategories: List<CategoryOptions>,
            strings: AppContext2
        ): String {
            // Selections compare as sets, so order and repeats do not matter. The all-categories
            // test runs first, so when allCategories holds only FOREX, selecting FOREX gives the
            // all title. FOREX plus METALS gives the categories title, a bullet and 2, the size of
            // the given list.
            val listUnique = selectedCategories.toSet()

            return if (listUnique == allCategories.toSet()) {
                strings.getString(R.string.app_filters_all_instrument_categories)
            } else if (listUnique == setOf(CategoryOptions.FOREX)) {
                strings.getString(R.string.app_instrument_list_category_forex)
            } else if (listUnique == setOf(CategoryOptions.METALS)) {
                strings.getString(R.string.app_instrument_list_category_metals)
            } else if (listUnique == setOf(CategoryOptions.ENERGIES)) {
                strings.getString(R.string.app_instrument_list_category_energies)
            } else if (listUnique == setOf(CategoryOptions.INDICES)) {
                strings.getString(R.string.app_instrument_list_category_indices)
            } else if (listUnique == setOf(CategoryOptions.STOCKS)) {
                strings.getString(R.string.app_instrument_list_category_stocks)
            } else {
                "${strings.getString(R.string.app_instrument_list_categories)} \u2022 ${selectedCategories.size}"
            }
        }

        @JvmStatic
        fun randomUuid(): String {
            val random = io.sentry.util.t.a()

            val buffer = ByteArray(16)
            random.b(buffer)

            // Sets the version 4 and variant bits of the UUID
            buffer[6] = (buffer[6].toInt() and 0xF).toByte()
            buffer[6] = (buffer[6].toInt() or 0x40).toByte()
            buffer[8] = (buffer[8].toInt() and 0x3F).toByte()
            buffer[8] = (buffer[8].toInt() or 0x80).toByte()
            val uuid = buffer.toUuid()

            // 32 hex digits without dashes
            val mostSignificantBits = uuid.mostSignificantBits
            val leastSignificantBits = uuid.leastSignificantBits
            val chars = CharArray(32)
            io.sentry.util.z.a(chars, mostSignificantBits)
            val hexDigits = io.sentry.util.z.a
            for (index in 0 until 16) {
                // Index 0 shifts by 60 to take the top four bits of the low long, and index 15
                // shifts by 0 to take the bottom four; each value from 0 to 15 picks a hexDigits
                // entry for positions 16 to 31.
                chars[16 + index] = hexDigits[((leastSignificantBits ushr (60 - 4 * index)) and 0xFL).toInt()]
            }
            return String(chars)
        }

        // Reads big-endian: the first eight bytes form the high long and the next eight the low
        // long; the array needs at least 16 bytes.
        private fun ByteArray.toUuid(): UUID {
            var msb: Long = 0
            var lsb: Long = 0
            var i = 0
            // Read 8 first and 8 last bytes as two longs
            while (i < 8) {
                // Masking stops a negative byte from sign-extending over bits already shifted in;
                // -1 adds 0xFF, not all ones.
                msb = msb shl 8 or (get(i).toLong() and 0xFFL)
                i++
            }
            while (i < 16) {
                lsb = lsb shl 8 or (get(i).toLong() and 0xFFL)
                i++
            }
            return UUID(msb, lsb)
        }

        @JvmStatic
        fun findIndex(i: Int): Int {
            val results = intArrayOf(1, 2, 3, 4, 5, 6)

            for (index in 0..5) {
                val result = results[index]
                if (result - 1 == i)
                    return result
            }
            return 1
        }

        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // Bytes are signed, so -65 is 0xBF: false for 0x80 to 0xBF, the UTF-8 continuation
            // range, and true for all other bytes.
            return b > -65
        }
    }


    override fun resolveValue(): Any {
        // Kind 11 reads the feature flag value; any other kind returns the service locator count
        // as an Int.
        return when (kind) {
            11 -> {
                FeatureFlags.instance.get().value()
            }
            else -> ServiceLocator2.instance.get().count().toInt()
        }
    }

    fun matchesServerType(
        info: InstrumentInfo
    ): Boolean {
        val address = info.address
        // A missing server, config or server type all reach the null branch through the safe calls
        // and throw.
        return when (info.server?.config()?.serverType) {
            null -> throw IllegalArgumentException("Server type must be specified")
            InstrumentInfo.ServerType.PRIMARY -> ServerAddressRules.primaryPattern.matches(address)
            InstrumentInfo.ServerType.SECONDARY -> ServerAddressRules.secondaryPattern.matches(address)
        }
    }


}
