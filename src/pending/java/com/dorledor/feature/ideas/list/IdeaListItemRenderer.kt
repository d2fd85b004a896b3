/*
 * Item content for a lazy row of chips, computing dirty flags from changed and composer checks
 * exactly as IdeaCardRenderer does. In its drawing branch it reads the chip at the index and takes
 * its title, the label typography and the icon at position 10 of IconRegistry.properties. It then
 * draws a SelectableChip that is never selected and whose click action sends the chip to onClick.
 */
package com.dorledor.feature.ideas.list

import com.AppTheme
import com.Defaults2
import com.FourArgLambda
import com.IconImage
import com.IconRegistry
import com.IdeaListModel
import com.ListItemScope
import com.SelectableChip

class IdeaListItemRenderer(
    val items: List<*>,
    val onClick: Function1<IdeaListModel.Chip, Unit>
) : FourArgLambda {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o as ListItemScope
        val index = (o1 as Number).toInt()
        val composer = o2 as androidx.compose.runtime.a
        val changed = (o3 as Number).toInt()
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.L(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items[index] as IdeaListModel.Chip
            composer.M(-125251651)
            val title = item.title()
            val style = AppTheme.typography(composer).label
            val icons = Defaults2.INSTANCE
            val icon = IconRegistry.iconDelegate.getValue(icons, IconRegistry.properties[10]) as IconImage
            composer.M(-1633490746)
            val function = onClick
            // The cached click action is rebuilt whenever L reports a change for onClick or for
            // the chip, or when nothing is stored yet. A new chip at this index therefore gets an
            // action bound to that chip, not to the old one.
            val changedArgs = composer.L(function) or composer.L(item)
            var action = composer.x()
            if (changedArgs || action === androidx.compose.runtime.a.a_2.a) {
                action = IdeaItemClickAction(function, item)
                composer.q(action)
            }
            val onItemClick = action as Function0<Unit>
            composer.G()
            SelectableChip.chip(title, onItemClick, style, false, null, icon, composer, 0, 88)
            composer.G()
        } else {
            composer.E()
        }
        return Unit
    }
}
