/*
 * Draws a row holding a title and, when subtitle is non-empty, a subtitle under the title. The row
 * is faded to 0.56 alpha when the label is disabled. invoke is the composable body: it takes the
 * Composer as p2 and an int flag value as p3. It builds the row node by hand through the composer,
 * setting its measure policy, composition locals, composite key hash and modifier. It then emits
 * the texts inside the node and ends the node.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StatusLabelContent(
    private val enabled: Boolean,
    private val text: String,
    private val subtitle: String,
    private val subtitleTone: SubtitleTone,
) : ComposableContent2 {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        // When this flag test passes and the composer is skipping, the whole body is skipped and
        // the previous output stays; otherwise everything below is emitted again.
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.alpha(if (enabled) 1f else 0.56f)
            val row = rememberAlignment(
                ArrangementPresets.defaultArrangement,
                Presets.defaultAlignment,
                composer,
                48
            )
            val composition = composer.compositeKeyHashCode.hashCode()
            val modifier1 = composer.currentCompositionLocalMap
            val composed = androidx.compose.ui.c.c(composer, modifier)
            val factory = UiNode.nodeFactory
            // A node can only be emitted with an applier, so without one the call fails before any
            // node is started.
            if (composer.applier == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The node is created on first composition and reused on recomposition; the setters
            // below then bring its properties up to date.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, row, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, modifier1, UiNode.setCompositionLocals)
            val f = UiNode.setCompositeKeyHash
            // The composite key hash is written on insert, or when the remembered value differs
            // from the current hash, so an unchanged hash causes no write.
            if (composer.inserting || composer.rememberedValue() != composition) {
                CompositeKeyHashUpdater.update(composition, composer, composition, f)
            }
            NodeUpdater.set(composer, composed, UiNode.setModifier)
            val typography = AppTheme.typography(composer)
            // fontSize holds the theme colors; the title takes their textPrimary and is drawn with
            // the label style.
            val fontSize = AppTheme.colors(composer)
            val j = fontSize.textPrimary
            TextComposables.Text(
                text,
                null,
                j,
                0,
                null,
                0,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                typography.labelStyle,
                composer,
                0,
                0,
                65530
            )
            // The subtitle part sits in its own replace group, so whatever follows keeps the same
            // slot layout whether or not the subtitle is shown.
            composer.startReplaceGroup(729023881)
            val isNotEmpty = subtitle.length > 0
            // An empty subtitle emits only the title; for example, subtitle "" draws a single
            // text.
            if (isNotEmpty) {
                composer.startReplaceGroup(-1381631595)
                val k: Long
                // Ordinal 0 picks textPrimary, 1 picks secondaryToneColor and 2 picks
                // tertiaryToneColor, each read inside its own group; any other ordinal throws. For
                // example, a tone with ordinal 1 draws the subtitle in secondaryToneColor.
                when (subtitleTone.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-603065021)
                        val fontSize2 = AppTheme.colors(composer)
                        val k2 = fontSize2.textPrimary
                        k = k2
                        composer.endReplaceGroup()
                    }

                    1 -> {
                        composer.startReplaceGroup(-603063453)
                        val fontSize3 = AppTheme.colors(composer)
                        val p = fontSize3.secondaryToneColor
                        k = p
                        composer.endReplaceGroup()
                    }

                    2 -> {
                        composer.startReplaceGroup(-603061821)
                        val fontSize4 = AppTheme.colors(composer)
                        val system = fontSize4.tertiaryToneColor
                        k = system
                        composer.endReplaceGroup()
                    }

                    else -> {
                        throw ComposeBranchErrors.unmatchedBranch(-603066399, composer)
                    }
                }
                // Closes the group opened for the subtitle color, before the subtitle text is
                // emitted.
                composer.endReplaceGroup()
                val typography2 = AppTheme.typography(composer)
                TextComposables.Text(
                    subtitle,
                    null,
                    k,
                    0,
                    null,
                    0,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    typography2.captionStyle,
                    composer,
                    0,
                    0,
                    65530
                )
            }
            composer.endReplaceGroup()
            // Closes the node started by startReusableNode, after both texts, so the texts become
            // its children; the start and end calls must stay paired.
            composer.endNode()
        }
        return Unit
    }
}
