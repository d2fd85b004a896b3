/*
 * Renders one TradingHoursColumn per entry of items, in map order, passing true for the entry
 * whose key equals selectedKey.
 */
package com

import androidx.compose.runtime.Composer

class EntryListContent(
  @JvmField public val items: EntryMap<String, List<String>>,
  @JvmField public val selectedKey: String,
) : Function2<Any?, Any?, Any?> {
  public override operator fun invoke(composerValue: Any?, changed: Any?): Any? {
    val composer = composerValue as Composer
    // Low two bits of changed equal to 2 while the composer is skipping means nothing changed, so
    // the group is skipped.
    if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val entries: Map<String, List<String>> = items
      // With three entries, indices 0 and 1 pass true for the fourth argument and index 2 passes
      // false.
      entries.entries.forEachIndexed { index, item ->
        val key: String = item.key
        TradingHoursColumn(
          key,
          item.value,
          key == selectedKey,
          index != entries.size - 1,
          composer,
          0,
        )
      }
    }
    return Unit
  }
}
