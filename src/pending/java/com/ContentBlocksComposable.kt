/*
 * Composable that lays out the More screen as a horizontally padded, vertically scrolling column:
 * item row, VIP panel, content blocks, then the item list. One click adapter receives every link
 * and CTA click, both as the content blocks' callbacks and through the two custom slots. The VIP
 * content block is shown only while the VIP panel reports it is selected.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ContentBlocksComposable(
    private val contentState: UiState.Success<ListItemHolder>,
    private val vipState: ExpandablePanel,
    private val onClick: FunctionAdapter,
    private val moreSlot: FundsController,
    private val vipSlot: FundsController
) {
    @Composable
    operator fun invoke(contentScope: ContentScope) {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MoreScreen.ItemRow(contentState = contentState.value)
            Spacer(Modifier.height(24.dp))
            vipState.render(Modifier.padding(top = 10.dp))
            // The general content block always renders, using moreSlot as its custom slot.
            BloomreachInAppContentBlock("more_content_block",
                PaddingValues(top = 10.dp),
                onCtaClicked = { onClick.invoke(it) },
                customSlot = moreSlot
            )
            // Checked on each recomposition, so the VIP block appears or disappears as the panel's
            // selection changes.
            if (vipState.isSelected()) {
                BloomreachInAppContentBlock(
                    "vip_content_block", PaddingValues(top = 10.dp),
                    onCtaClicked = { onClick.invoke(it) },
                    customSlot = vipSlot
                )
            }
            // Keyed on Unit, so this runs once when the column enters composition and is not rerun
            // on recomposition.
            LaunchedEffect(Unit) {
                moreSlot.setClickCallback { onClick.invoke(it) }
                vipSlot.setClickCallback { onClick.invoke(it) }
            }

            MoreScreen.MoreItems(
                contentState = contentState.value,
                vipState = vipState,
                linkClick = onClick)
        }
    }
}
